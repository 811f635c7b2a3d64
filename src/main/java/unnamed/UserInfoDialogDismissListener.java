/*
 * Dialog button handler that only closes the dialog it belongs to. The view given to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class  UserInfoDialogDismissListener implements DialogInterface.OnClickListener {
	public UserInfoDialogDismissListener(WeShopUserInfoView view){
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
