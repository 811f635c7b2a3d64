/*
 * Click listener that brings the main activity back to the front from the order list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.main;
import cn.ralrotra.client3373897.view.WeShopMyOrderView;

/**
 * returns to the main activity when clicked
 * */
public final class MyOrderHomeClickListener implements View.OnClickListener {
	
	private WeShopMyOrderView view;
	
	public MyOrderHomeClickListener(WeShopMyOrderView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		
		Intent i = new Intent(WeShopMyOrderView.getActivity(view), main.class);
		// CLEAR_TOP finishes activities above an existing main instance, and SINGLE_TOP delivers
		// the intent to that instance instead of creating a new one.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(view).startActivity(i);
	}

}
