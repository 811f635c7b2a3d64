/*
 * Starts an order submit when the cart has a receiver: it shows the loading dialog and posts a
 * CartSubmitRunnable to the view's UI handler. Without a receiver it shows a fixed message instead
 * and submits nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopOrderCartView;

/**
 * Invoked when the submit button is clicked.
 * */
public final class CartSubmitClickListener implements View.OnClickListener {
	
	final WeShopOrderCartView view;
	
	public CartSubmitClickListener(WeShopOrderCartView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
			
		if(WeShopOrderCartView.getCartInfo(view).receiver != null) { 
			WeShopOrderCartView.getLoadingDialog(view).show();
			WeShopOrderCartView.getUiHandler(view).post(new CartSubmitRunnable(this));
		} else {
			WeShopOrderCartView.showMessage(view, WeShopOrderCartView.getActivity(view), "\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01");
		}
		
	}
}
