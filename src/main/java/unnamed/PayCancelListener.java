package unnamed;

import android.content.DialogInterface;

/**
 * Gives up a UnionPay payment whose plugin did not start; the pay list stays.
 */
final class PayCancelListener implements DialogInterface.OnClickListener {
	PayCancelListener(PayStartTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
