package unnamed;

import android.content.DialogInterface;

/**
 * Logout not confirmed: the dialog only closes.
 */
final class CancelLogoutListener implements DialogInterface.OnClickListener {
	CancelLogoutListener(LogoutClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
