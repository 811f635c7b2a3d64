/*
 * A dialog button listener whose onClick does nothing. The login view given to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.WeShopLoginView;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {}

	public EmptyDialogListener(WeShopLoginView view) {}
}
