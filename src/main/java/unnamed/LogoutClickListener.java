/*
 * Shows a choice dialog when its view is clicked and uses tsid to tell a signed-in state from a
 * signed-out one. A non-empty tsid asks whether to log out, with ConfirmLogoutListener and
 * CancelLogoutListener on the buttons; an empty one offers register, log in or later. Each button
 * listener gets this object and reaches the screen through owner.activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	/**
	 * Package-visible because the dialog button listeners read owner.activity through it.
	 */
	final UserInfoTask owner;
	
	private String tsid;

	LogoutClickListener(UserInfoTask owner, UserInfoActivity activity, String tsid) {
		this.owner = owner;
		this.tsid = tsid;
	}

	@Override
	public final void onClick(View view) {
		// Only the empty string counts as signed out.
		if (!tsid.equals("")) {
			// Ask user if he want to try logout
			new AlertDialog.Builder(owner.activity)
			.setIcon(R.drawable.award)
			.setTitle(R.string.notify)
			.setMessage(R.string.is_logout)
			.setPositiveButton(R.string.ok, new ConfirmLogoutListener(this))
			.setNegativeButton(R.string.cancel, new CancelLogoutListener(this)).show();
		} else {
			// Ask user if he want to try login
			new AlertDialog.Builder(owner.activity)
			.setIcon(R.drawable.award)
			.setTitle(R.string.notify)
			.setMessage(owner.activity.getString(R.string.who_am_i))
			.setPositiveButton(R.string.register, new RegisterClickListener(this))
			.setNeutralButton(R.string.login_existing_account, new LoginExistingAccountListener(this))
			.setNegativeButton(R.string.later, new LaterClickListener(this)).show();
		}
	}
}
