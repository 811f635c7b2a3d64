/*
 * A tap builds a confirm dialog over the host's activity; only the positive button goes on, by
 * handing this listener to LogoutConfirmListener, while cancel has no listener and just closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3373897.R;

/**
 * The "log out" row: asks to confirm, then LogoutConfirmListener logs out.
 */
final class LogoutRowClickListener implements View.OnClickListener {
	/**
	 * Kept so the confirm listener can reach the options adapter through this object.
	 */
	final OptionListAdapter host;

	LogoutRowClickListener(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(host.activity)
		.setIcon(R.drawable.award)
		.setTitle(R.string.notify)
		.setMessage(R.string.is_logout)
		.setPositiveButton(R.string.ok, new LogoutConfirmListener(this))
		.setNegativeButton(R.string.cancel, null).show();
	}
}
