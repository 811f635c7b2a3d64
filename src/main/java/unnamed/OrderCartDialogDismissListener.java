/*
 * Dialog button listener for the cart view that only dismisses the dialog; the view argument is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.WeShopOrderCartView;

public final class OrderCartDialogDismissListener implements DialogInterface.OnClickListener {
	
	public OrderCartDialogDismissListener(WeShopOrderCartView view) {}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
