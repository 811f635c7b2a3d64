package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.OptionListActivity;

/**
 * The "check for updates" row: shows the progress dialog and checks on a new thread. The result
 * runnables dismiss the dialog.
 */
final class UpdateCheckClickListener implements View.OnClickListener {
	final OptionListAdapter host;

	UpdateCheckClickListener(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View view) {
		OptionListActivity.getProgressDialog(host.activity).show();
		new Thread(new UpdateCheckTask(this)).start();
	}
}
