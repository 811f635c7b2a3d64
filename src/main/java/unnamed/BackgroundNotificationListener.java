/*
 * Reacts to the background-notification checkbox. The pushmode resource string picks which service
 * to start or stop, then the checkbox summary and the bgnotification flag in the app's shared
 * preferences file are updated. Returning true lets the checkbox accept the new value.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3373897.CheckNewService;
import cn.ralrotra.client3373897.LocalSettingsActivity;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationListener implements android.preference.Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public BackgroundNotificationListener(LocalSettingsActivity activity, CheckBoxPreference preference) 
	{
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) 
	{
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3373897_preferences", 0).edit();
		// newValue is the checkbox's new state as a Boolean; true starts a service, false stops
		// it.
		if(((Boolean)newValue).booleanValue()) 
		{
			// Only the values http and socket pick a service; for any other pushmode no service is
			// started or stopped, yet the summary and flag below are still written.
			if(activity.getString(R.string.pushmode).equals("http")) 
            {
				Intent intent = new Intent(activity, CheckNewService.class);
				activity.startService(intent);
			}
			if(activity.getString(R.string.pushmode).equals("socket")) 
            {
				Intent intent = new Intent(activity, TuisongService.class);
				activity.startService(intent);
			}
			// The summary reuses the vibrate_on and vibrate_off strings for the on and off states.
			this.preference.setSummary(activity.getString(R.string.vibrate_on));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else
		{
			if(activity.getString(R.string.pushmode).equals("http")) 
            {
				Intent intent = new Intent(activity, CheckNewService.class);
				activity.stopService(intent);
			}
			if(activity.getString(R.string.pushmode).equals("socket")) 
            {
				Intent intent = new Intent(activity, TuisongService.class);
				activity.stopService(intent);
			}
			this.preference.setSummary(activity.getString(R.string.vibrate_off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		return true;
	}
}
