/*
 * Dialog button listener for the order list view that only dismisses the dialog; the view argument
 * is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.WeShopMyOrderView;

public final class CancelDialogListener implements  DialogInterface.OnClickListener {
	
	public CancelDialogListener(WeShopMyOrderView view) {}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
