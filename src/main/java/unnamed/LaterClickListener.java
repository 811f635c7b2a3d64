package unnamed;

import android.content.DialogInterface;

/**
 * Neither register nor log in for now: the dialog only closes.
 */
final class LaterClickListener implements DialogInterface.OnClickListener {
	LaterClickListener(LogoutClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
