/*
 * Handles a change to the interval list preference. It sets the summary, saves the raw value under
 * "interval" in the app's private preferences, and restarts CheckNewService when the pushmode
 * string is "http". Returning true accepts the new value.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3373897.CheckNewService;
import cn.ralrotra.client3373897.LocalSettingsActivity;
import cn.ralrotra.client3373897.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
	private ListPreference preference;
	private LocalSettingsActivity activity;
	
	public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		int n = 0;
		// The scan stops at 3. A match at index 1 shows intervalEntries[1], and a value matching
		// none of the first three shows entry 3.
		while(n < 3 && !activity.intervalValues[n].equals(newValue))
			n++;
		this.preference.setSummary(activity.intervalEntries[n]);
		
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3373897_preferences",
				Activity.MODE_PRIVATE).edit();
		editor.putString("interval", (String)newValue);
		// commit writes synchronously, so the value is saved before the service is restarted.
		editor.commit();
		
		if(activity.getString(R.string.pushmode).equals("http")) {
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		
		return true;
	}
}
