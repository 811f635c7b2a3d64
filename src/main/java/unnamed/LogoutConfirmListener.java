/*
 * Dialog button handler that confirms logout. It shows the options activity's progress dialog,
 * then runs LogoutRequestTask on a new thread so the request stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final LogoutRowClickListener host;
	
	LogoutConfirmListener(LogoutRowClickListener host) {
		this.host = host;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(host.host.activity).show();
		new Thread(new LogoutRequestTask(this)).start();
	}
}
