/*
 * Runs on the handler after a successful logout. It clears the global loggedIn flag and returns
 * result code 10099 with the activity's fromUserInfo as the isFromUserInfo extra. It then shows a
 * toast, finishes the activity and dismisses the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3373897.MyApplication;
import cn.ralrotra.client3373897.OptionListActivity;
import cn.ralrotra.client3373897.R;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutRequestTask task;
	
	LogoutSuccessRunnable(LogoutRequestTask task) {
		this.task = task;
	}
	
	public final void run() {
		MyApplication.loggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo",
				task.host.host.host.activity.fromUserInfo);
		task.host.host.host.activity.setResult(10099, intent);
		Toast.makeText(task.host.host.host.activity, task.host.host.host.activity.getString(R.string.logout_success),
				Toast.LENGTH_SHORT).show();
		task.host.host.host.activity.finish();
		OptionListActivity.getProgressDialog(task.host.host.host.activity).dismiss();
	}

}
