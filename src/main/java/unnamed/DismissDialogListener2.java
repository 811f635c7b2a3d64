package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.WeShopOrderCartView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
	
	/**
	 * The view argument is not kept, and a click only dismisses the dialog.
	 */
	public DismissDialogListener2(WeShopOrderCartView view) {}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
