package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog; the owner is not kept.
 */
final class AddressMgtDialogListener implements DialogInterface.OnClickListener {
	AddressMgtDialogListener(AddressMgtLoadTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
