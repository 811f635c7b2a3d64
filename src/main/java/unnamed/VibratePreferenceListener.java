/*
 * Handles the vibrate checkbox: sets its summary to the vibrate_on or vibrate_off string and saves
 * the new state as the boolean vibrate in the app's shared preferences file.
 */
package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3373897.LocalSettingsActivity;

public final class VibratePreferenceListener implements android.preference.Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) 
	{
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) 
	{
		this.preference.setSummary(((Boolean)newValue).booleanValue() ? activity.getString(R.string.vibrate_on) : activity.getString(R.string.vibrate_off));
		activity.getSharedPreferences("cn.ralrotra.client3373897_preferences", 0).edit().putBoolean("vibrate", ((Boolean)newValue)).commit();
		// Returning true accepts the change, so the checkbox shows the new state.
		return true;
	}
}
