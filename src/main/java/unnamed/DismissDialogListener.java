/*
 * Button listener that closes the dialog it belongs to, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.WeShopAroundView;

public final class DismissDialogListener implements DialogInterface.OnClickListener{

	public DismissDialogListener(WeShopAroundView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
