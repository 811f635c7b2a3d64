/*
 * Reports an update check that threw on the way. It logs the exception, closes the progress dialog
 * the click opened and shows the network error text.
 */
package unnamed;

import cn.ralrotra.client3373897.OptionListActivity;
import cn.ralrotra.client3373897.R;

/**
 * The check failed on the way (network, bad answer): says so.
 */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask task;
	private Exception e;

	UpdateErrorRunnable(UpdateCheckTask task, Exception e) {
		this.task = task;
		this.e = e;
	}

	public final void run() {
		ApiClient.logError("UpdateCheckTask", "update check", e);
		// The activity is reached through the task's parent listener and that listener's adapter
		// host.
		OptionListActivity.getProgressDialog(task.parent.host.activity).dismiss();
		ActionLauncher.showError(task.parent.host.activity, task.parent.host.activity.getString(R.string.networkerror), null);
	}
}
