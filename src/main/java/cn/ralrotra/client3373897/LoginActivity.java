/*
 * Shows the login screen by replacing the base screen's content with a LoginLayout, and hands its
 * main-thread Handler to code that holds the activity.
 */
package cn.ralrotra.client3373897;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

public class LoginActivity extends BaseActivity
{
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// Cleared first so the login layout becomes the only child of the content area.
		contentLayout.removeAllViews();
		contentLayout.addView(new LoginLayout(this, this));
	}
}
