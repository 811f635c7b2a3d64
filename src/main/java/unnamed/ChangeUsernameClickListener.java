/*
 * Changes the user's login name on the server. A click reads both fields on the UI thread, a
 * worker thread sends the request, and the outcome returns to the UI thread through the activity's
 * handler.
 */
package unnamed;

import java.net.URLEncoder;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.ralrotra.client3373897.ChangeUsernameActivity;

/**
 * Sends the new user name with the password off the UI thread; the server's message is shown, and
 * a changed name is stored and closes the screen.
 */
final class ChangeUsernameClickListener implements android.view.View.OnClickListener {
	final ChangeUsernameLayout owner;
	final EditText usernameField;
	final EditText passwordField;

	/**
	 * The activity argument is not kept; the activity is read from the layout when the request
	 * runs.
	 */
	ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText usernameField, EditText passwordField)
	{
		owner = layout;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	@Override
	public final void onClick(View view)
	{
		// Only the name is trimmed; the password is sent exactly as typed.
		final String username = usernameField.getText().toString().trim();
		final String password = passwordField.getText().toString();
		new Thread(new Runnable() {
			@Override
			public void run() {
				final ChangeUsernameActivity activity = owner.activity;
				String message;
				boolean success = false;
				try {
					String url = ServerUrls.getServerUrl(activity, "") + "/passport/UserNameEdit." + ServerUrls.pageExtension + "?u="
							+ URLEncoder.encode(username) + ServerUrls.getCommonParams(activity);
					// The name goes in the query string, but the password travels in the POST
					// body.
					ActionMenuData status = new ActionMenuData(HttpClient.post(activity, url, "p=" + URLEncoder.encode(password)).getObject("StatusInfo"));
					message = status.message;
					success = status.success;
				} catch (Exception e) {
					// On failure the exception's message is shown instead, and success stays
					// false.
					message = e.getMessage();
				}
				// Final copies are needed because the inner Runnable can only capture effectively
				// final locals.
				final String shown = message;
				final boolean done = success;
				ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, shown, Toast.LENGTH_LONG).show();
						if (done) {
							// The new name replaces the stored one in the login preferences before
							// the screen closes.
							SharedPreferences.Editor editor = activity.getSharedPreferences("login", 0).edit();
							editor.putString("username", username);
							editor.commit();
							activity.finish();
						}
					}
				});
			}
		}).start();
	}
}
