/*
 * Logs the user out when the logout confirmation is accepted. It clears the in-memory login
 * string, the cookies and the loggedIn flag, and blanks the stored login string, username and
 * password. It then sets result 1, resets TSID and haveSend in the default preferences file, and
 * finishes the activity owned by the parent's UserInfoTask.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.ralrotra.client3373897.MyApplication;

final class ConfirmLogoutListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;
	
	ConfirmLogoutListener(LogoutClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ServerUrls.loginString = "";
		HttpClient.clearCookies();
		MyApplication.loggedIn = false;
		SharedPreferences settings = parent.owner.activity.getSharedPreferences("login", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		// commit writes synchronously, so the blanked values are stored before the activity
		// finishes.
		editor.commit();
		// Set before finish so the caller receives 1.
		parent.owner.activity.setResult(1);
		SharedPreferences mPreferences = parent.owner.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client3373897_preferences", Context.MODE_PRIVATE);
		SettingsHelper mSettingsHelper = new SettingsHelper(mPreferences);
		mSettingsHelper.putString("TSID", "");
		mSettingsHelper.putBoolean("haveSend", false);
		parent.owner.activity.finish();
	}
	
}
