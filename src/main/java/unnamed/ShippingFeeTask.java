/*
 * Background request that recalculates shipping after the receiver changes. It builds the
 * WsOrderCartYunfeiCalculator URL from the cart id, the new address's city id and the stored
 * receiver id. It parses the reply as a ShippingFeeResponse and posts a ShippingFeeUpdater with it
 * to the cart's UI handler.
 */
package unnamed;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.WeShopOrderCartView;

final class ShippingFeeTask implements Runnable {
	
	// bound parameters
	private ReceiverAddress address;
	final AddressResultListener listener;
	
	ShippingFeeTask(AddressResultListener listener, ReceiverAddress address) {
		this.listener = listener;
		this.address = address;
	}
	
	@Override
	public void run() {
		// attach cart ID, city ID and receiver ID
		
		try {
			BaseActivity activity = WeShopOrderCartView.getActivity(listener.view);
			String cartId = WeShopOrderCartView.getCartId(listener.view);
			int cityId = address.cityId;
			// The receiver id just stored by AddressResultListener.
			long receiverId = WeShopOrderCartView.getReceiverId(listener.view);
			String url = ServerUrls.getServerUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + ServerUrls.pageExtension + 
					"?&cartId=" + cartId +
					"&cityId=" + cityId +
					"&receiverId=" + receiverId +
					ServerUrls.getCommonParams(activity);
			
			ShippingFeeResponse response = new ShippingFeeResponse(HttpClient.fetch(activity, url, 
					0, true, false));
			WeShopOrderCartView.getUiHandler(listener.view).post(new ShippingFeeUpdater(this, response));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
