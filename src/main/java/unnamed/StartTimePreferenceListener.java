/*
 * Handles the start-hour list preference: shows the chosen value followed by the hour_unit string
 * as the summary, and saves it as a string under starttime in the app's shared preferences file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3373897.LocalSettingsActivity;

public final class StartTimePreferenceListener implements android.preference.Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) 
	{
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) 
	{
		this.preference.setSummary((new StringBuilder()).append((String)newValue).append(activity.getString(R.string.hour_unit)).toString());
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3373897_preferences", 0).edit();
		editor.putString("starttime", (String)newValue);
		editor.commit();
		// Returning true accepts the change, so the list preference also keeps the new value.
		return true;
	}
}
