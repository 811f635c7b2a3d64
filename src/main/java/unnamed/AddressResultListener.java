/*
 * Receives activity results for the cart view and reacts only to request code 60234 with result
 * code 10002 or 10003 carrying a ReceiverAddress under ReceiverInfo. It shows the receiver name
 * and address views, hides the add-receiver view, and stores the address and its id on the cart.
 * When the id differs from the last one seen, it records it and starts ShippingFeeTask on a new
 * thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopOrderCartView;

/**
 * listen for address choosing and update shipping fees.
 * */
public final class AddressResultListener implements ActivityResultListener {
	
	// bound view
	final WeShopOrderCartView view;
	
	public AddressResultListener(WeShopOrderCartView view) {
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCodeStatic, int resultCode, Intent data) {
		if (60234 == requestCodeStatic) {
			if (resultCode == 10002 || resultCode == 10003) {
				ReceiverAddress ra = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
				if(ra != null){
					WeShopOrderCartView.getReceiverNameView(view).setVisibility(View.VISIBLE);
					WeShopOrderCartView.getReceiverAddressView(view).setVisibility(View.VISIBLE);
					WeShopOrderCartView.getAddReceiverView(view).setVisibility(View.GONE);
					String text = WeShopOrderCartView.getActivity(view).getResources().getString(R.string.receiver_address);
					
					// Phone takes priority over mobile; when both are empty, the name line keeps
					// whatever text it had before.
					if (!ra.phone.equals("")) {
						WeShopOrderCartView.getReceiverNameView(view).setText(text + " " + ra.name + "  " + ra.phone);
					} else if (!ra.mobile.equals("")) {
						WeShopOrderCartView.getReceiverNameView(view).setText(text + " " + ra.name + "  " + ra.mobile);
					}
					
					WeShopOrderCartView.getReceiverAddressView(view).setText(ra.address);
					// ShippingFeeTask and CartSubmitTask both read this receiver id back from the
					// view.
					WeShopOrderCartView.setReceiverId(view, (long) ra.id);
					WeShopOrderCartView.getCartInfo(view).receiver = ra;
					WeShopOrderCartView.getCartInfo(view).hasReceiver = true;
					
					// receiver changed: recalculate shipping fees
					if (WeShopOrderCartView.getLastReceiverId(view) != ra.id) {
						WeShopOrderCartView.setLastReceiverId(view, ra.id);
						new Thread(new ShippingFeeTask(this, ra)).start();
					}
				}	
			}
		}
	}
	
}
