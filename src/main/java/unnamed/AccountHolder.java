/*
 * Asks the user to confirm before account management runs: the dialog is built on the owning
 * adapter's activity, and only OK passes control, with this holder, to AccountManageListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3373897.R;

/**
 * The "manage account" row: asks to confirm, then AccountManageListener opens ManageAccountActivity.
 */
final class AccountHolder implements View.OnClickListener {
	final OptionListAdapter host;

	AccountHolder(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(host.activity)
		.setTitle(R.string.manage_account)
		.setPositiveButton(R.string.ok, new AccountManageListener(this))
		.setNegativeButton(R.string.cancel, null).show();
	}
}
