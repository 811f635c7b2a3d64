package cn.ralrotra.client3373897;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.UserInfoTask;

/**
 * The stored account: its user name and the account button (log out, or register / log in).
 */
public class UserInfoActivity extends BaseActivity
{
	public TextView nameView;
	public Button accountButton;

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		nameView = new TextView(this);
		layout.addView(nameView);
		accountButton = new Button(this);
		layout.addView(accountButton);
		contentLayout.removeAllViews();
		contentLayout.addView(layout);
		setTitleText(getString(R.string.account_user_info), null);
		new UserInfoTask(this).run();
	}
}
