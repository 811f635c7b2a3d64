/*
 * Shows a finished update check. It closes the progress dialog, then opens a dialog titled with
 * the check-update text whose message is the given description.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3373897.OptionListActivity;
import cn.ralrotra.client3373897.R;

/**
 * Shows the versions; Download opens the download address in the browser.
 */
final class UpdateSuccessRunnable implements Runnable {
	private UpdateCheckTask task;
	private String desc;
	private String url;

	UpdateSuccessRunnable(UpdateCheckTask task, String desc, String url) {
		this.task = task;
		this.desc = desc;
		this.url = url;
	}

	public final void run() {
		final OptionListActivity activity = task.parent.host.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		new AlertDialog.Builder(activity)
		.setTitle(R.string.check_update)
		.setMessage(desc)
		.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
			// The stored address goes to the system as a view intent, so whatever app handles that
			// address opens it; the Cancel button, having no listener, only closes the dialog.
			public void onClick(DialogInterface dialog, int which) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		})
		.setNegativeButton(R.string.cancel, null).show();
	}
}
