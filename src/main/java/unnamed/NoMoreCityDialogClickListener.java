package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog; the owner is not kept.
 */
final class NoMoreCityDialogClickListener implements DialogInterface.OnClickListener {
	NoMoreCityDialogClickListener(CitySelectTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
