/*
 * Runs on the activity's handler when logout fails or throws. It shows the logout-failure toast,
 * then dismisses the progress dialog opened on confirmation.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3373897.OptionListActivity;
import cn.ralrotra.client3373897.R;

final class LogoutFailureRunnable implements Runnable {
	private LogoutRequestTask task;
	
	LogoutFailureRunnable(LogoutRequestTask task) {
		this.task = task;
	}

	public final void run() {
		Toast.makeText(task.host.host.host.activity, task.host.host.host.activity.getString(R.string.logout_failure),
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(task.host.host.host.activity).dismiss();
	}
}
