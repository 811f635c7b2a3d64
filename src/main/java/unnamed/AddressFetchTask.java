/*
 * Runs off the UI thread for AddressClickListener. It fetches the receiver address list through
 * ApiClient and passes it as the ReceiverInfo extra to a type 210 action screen, started for
 * result with request code 60234. It then dismisses the loading dialog that the listener showed.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.WeShopOrderCartView;

final class AddressFetchTask implements Runnable {
	
	private AddressClickListener listener;
	
	AddressFetchTask(AddressClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			AddressListResponse response = ApiClient.getAddressList(WeShopOrderCartView.getActivity(listener.view));
			Intent i = new Intent(WeShopOrderCartView.getActivity(listener.view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 210;
			
			i.putExtra("ReceiverInfo", response);
			i.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(listener.view).startActivityForResult(i, 60234);
			
			WeShopOrderCartView.getLoadingDialog(listener.view).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderCartView.getLoadingDialog(listener.view).dismiss();
		}
	}
}
