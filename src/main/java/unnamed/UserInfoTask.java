package unnamed;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.UserInfoActivity;

/**
 * Fills the user info screen from the stored login: the user name, and the account button, which
 * logs out with a login token and offers register / log in without one.
 */
public final class UserInfoTask implements Runnable {
	final UserInfoActivity activity;

	public UserInfoTask(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String loginStr = activity.getSharedPreferences("login", 0).getString("loginstr", "");
		activity.nameView.setText(loginStr.equals("") ? activity.getString(R.string.who_am_i)
				: activity.getSharedPreferences("login", 0).getString("username", ""));
		activity.accountButton.setText(loginStr.equals("") ? R.string.account_login : R.string.logout);
		activity.accountButton.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
	}
}
