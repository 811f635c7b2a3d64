/*
 * Handles a tap on the cart's receiver address by opening an action screen for result with request
 * code 60234, which AddressResultListener checks. When the cart has no receiver yet, it opens a
 * type 211 screen at once. Otherwise AddressFetchTask first loads the address list on a new
 * thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.WeShopOrderCartView;

/**
 * invoked when the receiver address is clicked
 * */
public final class AddressClickListener implements View.OnClickListener {
	
	final WeShopOrderCartView view;
	
	public AddressClickListener(WeShopOrderCartView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		
		WeShopOrderCartView.getLoadingDialog(view).show();
		
		if(!WeShopOrderCartView.getCartInfo(view).hasReceiver) {
			Intent i = new Intent(WeShopOrderCartView.getActivity(view), BaseActivity.class);
			i.putExtra("IsModify", false);
			i.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 211;
			i.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(view).startActivityForResult(i, 60234);
			// Only this branch dismisses the dialog here; in the other branch AddressFetchTask
			// dismisses it.
			WeShopOrderCartView.getLoadingDialog(view).dismiss();
		} else {
			new Thread(new AddressFetchTask(this)).start();
		}
	}
}
