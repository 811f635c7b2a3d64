package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog; the owner is not kept.
 */
final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	ErrorDialogClickListener(CitySelectTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
