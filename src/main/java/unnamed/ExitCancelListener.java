/*
 * Dismisses the exit prompt so the app keeps running; the back-touch listener passed in is only
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 选择不退出时的listener
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	private HtmlBackTouchListener owner;

	ExitCancelListener(HtmlBackTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
