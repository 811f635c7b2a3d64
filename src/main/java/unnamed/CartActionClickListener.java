/*
 * Click listener that hands the cart's cartAction item to ActionLauncher.launch with the cart
 * view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopOrderCartView;

/**
 * Opens the cart's action when clicked.
 * */
public final class CartActionClickListener implements View.OnClickListener {
	
	private WeShopOrderCartView view;
	
	public CartActionClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		// this.view is the cart view; the clicked-view parameter shadows the field and is unused.
		ActionLauncher.launch(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getCartInfo(this.view).cartAction, null);	
	}
	
}
