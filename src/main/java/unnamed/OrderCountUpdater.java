/*
 * Applies a fetched set of order counts to the user info view on the handler thread, where
 * OrderCountLoader posts it. It hides the loading indicator and then handles five counters the
 * same way: each badge shows its number when the count is above zero and is hidden otherwise.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

final class OrderCountUpdater implements Runnable {
	private OrderCountLoader loader;
	private OrderCountResponse result;

	OrderCountUpdater(OrderCountLoader loader, OrderCountResponse result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public void run() {
		WeShopUserInfoView.getLoadingView(loader.view).setVisibility(View.GONE);

		// A count of zero or below hides the badge; for example 3 shows "3" and 0 hides it,
		// whatever the badge showed before.
		if (result.waitPayCount > 0) {
			WeShopUserInfoView.getWaitPayView(loader.view).setVisibility(View.VISIBLE);
			// Concatenating with an empty string turns the int into text; passing the int alone to
			// setText would be read as a resource id.
			WeShopUserInfoView.getWaitPayView(loader.view).setText("" + result.waitPayCount);
		} else {
			WeShopUserInfoView.getWaitPayView(loader.view).setVisibility(View.GONE);
		}

		if (result.waitShipCount > 0) {
			WeShopUserInfoView.getWaitShipView(loader.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getWaitShipView(loader.view).setText("" + result.waitShipCount);
		} else {
			WeShopUserInfoView.getWaitShipView(loader.view).setVisibility(View.GONE);
		}

		if (result.waitReceiveCount > 0) {
			WeShopUserInfoView.getWaitReceiveView(loader.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getWaitReceiveView(loader.view).setText("" + result.waitReceiveCount);
		} else {
			WeShopUserInfoView.getWaitReceiveView(loader.view).setVisibility(View.GONE);
		}

		if (result.waitCommentCount > 0) {
			WeShopUserInfoView.getWaitCommentView(loader.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getWaitCommentView(loader.view).setText("" + result.waitCommentCount);
		} else {
			WeShopUserInfoView.getWaitCommentView(loader.view).setVisibility(View.GONE);
		}

		if (result.refundCount > 0) {
			WeShopUserInfoView.getRefundView(loader.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getRefundView(loader.view).setText("" + result.refundCount);
		} else {
			WeShopUserInfoView.getRefundView(loader.view).setVisibility(View.GONE);
		}
	}
}
