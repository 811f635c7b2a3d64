package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

/**
 * Posted through the view's handler, so it may change the count badges.
 */
final class OrderCountUpdater implements Runnable {
	private OrderCountLoader loader;
	private OrderCountResponse result;

	OrderCountUpdater(OrderCountLoader loader, OrderCountResponse result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public void run() {
		// Hidden first, since the counts have arrived whatever their values.
		WeShopUserInfoView.getLoadingView(loader.activity).setVisibility(View.GONE);

		// Each badge shows only for a count above zero, and zero or a negative count hides it. For
		// example, waitPayCount 3 shows "3", while 0 hides the badge.
		if (result.waitPayCount > 0) {
			WeShopUserInfoView.getWaitPayView(loader.activity).setVisibility(View.VISIBLE);
			// Concatenating with "" turns the int into text. setText(int) would read the value as
			// a string resource id.
			WeShopUserInfoView.getWaitPayView(loader.activity).setText("" + result.waitPayCount);
		} else {
			WeShopUserInfoView.getWaitPayView(loader.activity).setVisibility(View.GONE);
		}

		if (result.waitShipCount > 0) {
			WeShopUserInfoView.getWaitShipView(loader.activity).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getWaitShipView(loader.activity).setText("" + result.waitShipCount);
		} else {
			WeShopUserInfoView.getWaitShipView(loader.activity).setVisibility(View.GONE);
		}

		if (result.waitReceiveCount > 0) {
			WeShopUserInfoView.getWaitReceiveView(loader.activity).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getWaitReceiveView(loader.activity).setText("" + result.waitReceiveCount);
		} else {
			WeShopUserInfoView.getWaitReceiveView(loader.activity).setVisibility(View.GONE);
		}

		if (result.waitCommentCount > 0) {
			WeShopUserInfoView.getWaitCommentView(loader.activity).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getWaitCommentView(loader.activity).setText("" + result.waitCommentCount);
		} else {
			WeShopUserInfoView.getWaitCommentView(loader.activity).setVisibility(View.GONE);
		}

		if (result.refundCount > 0) {
			WeShopUserInfoView.getRefundView(loader.activity).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getRefundView(loader.activity).setText("" + result.refundCount);
		} else {
			WeShopUserInfoView.getRefundView(loader.activity).setVisibility(View.GONE);
		}
	}
}
