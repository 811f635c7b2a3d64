/*
 * Submits the cart to the server and routes the outcome. It builds the WsOrderCartSubmit URL from
 * the cart id, seller comments, selected coupons, receiver id and order identity, then fetches it.
 * On success it sets result code 10009 and opens either WeShopPayActivity or a type 200003 screen.
 * On a failed status or an exception it posts CartSubmitErrorRunnable to the UI handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.WeShopPayActivity;
import cn.ralrotra.client3373897.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitTask implements Runnable {
	
	final CartSubmitRunnable parent;
	
	CartSubmitTask(CartSubmitRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		
		try {

			// Each non-empty comment yields a &sellerComment_<shopId>=<URL-encoded comment> pair
			// handed to appendSellerCommentParam; empty comments add nothing.
			for (int i = 0; i < parent.listener.view.sellerComments.size(); ++i) {
				if (!((SellerComment) parent.listener.view.sellerComments.get(i)).comment.equals("")) {
					WeShopOrderCartView.appendSellerCommentParam(parent.listener.view, "&sellerComment_" + ((SellerComment) parent.listener.view.sellerComments.get(i)).shopId + "=" + URLEncoder.encode(((SellerComment) parent.listener.view.sellerComments.get(i)).comment));
				}
			}
			
			for (int i = 0; i < parent.listener.view.coupons.size(); ++i) {
				
				// A coupon counts only when it is selected and its couponId is not -1; for
				// example, shop 7 with coupon 42 gives &counponId_7=42.
				if (((CouponChoice) parent.listener.view.coupons.get(i)).selected && 
						((CouponChoice) parent.listener.view.coupons.get(i)).couponId != -1) {
					WeShopOrderCartView.appendCouponParam(parent.listener.view, "&counponId_" + ((CouponChoice) parent.listener.view.coupons.get(i)).shopId + "=" + ((CouponChoice) parent.listener.view.coupons.get(i)).couponId);
				}
			}
			
			BaseActivity activity = WeShopOrderCartView.getActivity(parent.listener.view);
			
			// The comment and coupon strings read back here come from the two loops above, so
			// those loops must run before the URL is built.
			String url = ServerUrls.getServerUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + ServerUrls.pageExtension + "?CartID=" + WeShopOrderCartView.getCartId(parent.listener.view) + WeShopOrderCartView.getSellerCommentParams(parent.listener.view) + WeShopOrderCartView.getCouponParams(parent.listener.view) + "&ReceiverId=" + WeShopOrderCartView.getReceiverId(parent.listener.view) + "&OrderIdentity=" + WeShopOrderCartView.getCartInfo(parent.listener.view).orderIdentity + ServerUrls.getCommonParams(activity);
			String response = HttpClient.fetch(activity, url, 0, true, false);
						
			CartSubmitResult result = new CartSubmitResult(response);
			WeShopOrderCartView.getLoadingDialog(parent.listener.view).dismiss();
			
			if(result.status.success) {
				// if is success, return result directly		
				Intent i = new Intent();
				// The cart activity gets result code 10009 before the next screen starts, in both
				// the paying and the non-paying case.
				WeShopOrderCartView.getActivity(parent.listener.view).setResult(10009, i);
				
				if(result.needsPayment) {
					// if it's online pay, then jump to pay activity
					i = new Intent(WeShopOrderCartView.getActivity(parent.listener.view), WeShopPayActivity.class);
					// The trade ids and pay types from the response reach the pay screen as TIDs
					// and PayTypeList.
					i.putExtra("TIDs", result.tradeIds);
					i.putExtra("PayTypeList", result.payTypes);
					WeShopOrderCartView.getActivity(parent.listener.view).startActivityForResult(i, 60234);
				} else {
					// if it's not online pay, then prompt user cart is buyed
					i = new Intent(WeShopOrderCartView.getActivity(parent.listener.view), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.actionType = 200003;
					i.putExtra("buyok", true);
					i.putExtra("ActionItem", actionItem);
					WeShopOrderCartView.getActivity(parent.listener.view).startActivityForResult(i, 60234);
				}

			} else {
				// if failed, promote error message to user
				WeShopOrderCartView.getUiHandler(parent.listener.view).post(new CartSubmitErrorRunnable(this, result));
			}
		} catch (Exception e) {
			// On exception the error runnable reports a server error.
			WeShopOrderCartView.getLoadingDialog(parent.listener.view).dismiss();
			e.printStackTrace();
			WeShopOrderCartView.getUiHandler(parent.listener.view).post(new CartSubmitErrorRunnable(this, null));
		}
	}
}
