/*
 * Puts the login layout into BaseActivity's contentLayout and reuses its fields for registration.
 * A tap on OK with both fields non-empty after trimming starts RegTask on a new thread. RegTask
 * posts the request, reads StatusInfo from the answer, and posts the outcome to the activity's
 * handler, where the message is toasted and the screen finishes only on success.
 */
package cn.ralrotra.client3373897;

import java.net.URLEncoder;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import unnamed.ActionMenuData;
import unnamed.HttpClient;
import unnamed.ServerUrls;

/**
 * Registers a new account with a user name and a password; the user then logs in with them.
 */
public class RegActivity extends BaseActivity
{
	/**
	 * Made on the UI thread with the activity, so RegTask can post view work through it from its
	 * worker thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		contentLayout.removeAllViews();
		View.inflate(this, R.layout.login, contentLayout);
		final EditText usernameField = (EditText) findViewById(R.id.login_username);
		final EditText passwordField = (EditText) findViewById(R.id.login_password);
		findViewById(R.id.login_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String username = usernameField.getText().toString().trim();
				String password = passwordField.getText().toString().trim();
				// With either field empty after trimming, the tap does nothing and shows no
				// message.
				if (!username.equals("") && !password.equals(""))
					new Thread(new RegTask(RegActivity.this, username, password)).start();
			}
		});
		setTitleText(getString(R.string.register), null);
	}

	/** Sends UserReg; shows the server's message and closes the screen once registered. */
	static final class RegTask implements Runnable
	{
		private final RegActivity activity;
		private final String username;
		private final String password;

		RegTask(RegActivity activity, String username, String password)
		{
			this.activity = activity;
			this.username = username;
			this.password = password;
		}

		@Override
		public void run()
		{
			String message;
			boolean success = false;
			try
			{
				// The user name goes URL-encoded in the query string; the password is sent only in
				// the POST body.
				String url = ServerUrls.getServerUrl(activity, "") + "/passport/UserReg." + ServerUrls.pageExtension + "?u="
						+ URLEncoder.encode(username) + ServerUrls.getCommonParams(activity);
				ActionMenuData status = new ActionMenuData(HttpClient.post(activity, url, "p=" + URLEncoder.encode(password)).getObject("StatusInfo"));
				message = status.message;
				success = status.success;
			} catch (Exception e)
			{
				// Any failure shows the exception's own message, and success stays false so the
				// screen stays open.
				message = e.getMessage();
			}
			final String shown = message;
			final boolean done = success;
			// The toast and finish must run on the UI thread, so the result is handed over through
			// the handler.
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show();
					if (done)
						activity.finish();
				}
			});
		}
	}
}
