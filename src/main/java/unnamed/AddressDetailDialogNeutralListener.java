package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog; the owner is not kept.
 */
final class AddressDetailDialogNeutralListener implements DialogInterface.OnClickListener {
	AddressDetailDialogNeutralListener(AddressDetailErrorTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
