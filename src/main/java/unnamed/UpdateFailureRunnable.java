/*
 * Reports an update check the server refused. It dismisses the progress dialog, then shows the
 * status message and passes the status object along with it.
 */
package unnamed;

import cn.ralrotra.client3373897.OptionListActivity;

/**
 * Shows the server's message when it refuses the check.
 */
final class UpdateFailureRunnable implements Runnable {
	private UpdateCheckTask task;
	private UpdateResponse result;

	UpdateFailureRunnable(UpdateCheckTask task, UpdateResponse result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		OptionListActivity.getProgressDialog(task.parent.host.activity).dismiss();
		ActionLauncher.showError(task.parent.host.activity, result.status.message, result.status);
	}
}
