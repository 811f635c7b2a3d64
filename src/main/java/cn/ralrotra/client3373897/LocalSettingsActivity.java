/*
 * Shows the preferences from R.xml.localsettings and writes each one's current value into its
 * summary. Each preference then gets a change listener built with this activity and that
 * preference. The interval values and labels are loaded into public arrays.
 */
package cn.ralrotra.client3373897;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The local settings: background notifications, the hours they may show in, the polling interval
 * and vibration. Each preference's listener saves it and sets its summary.
 */
public class LocalSettingsActivity extends PreferenceActivity
{
	/** The interval values in milliseconds and their labels, as in the interval preference. */
	public String[] intervalValues;
	public CharSequence[] intervalEntries;

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		MyApplication.instance.addActivity(this);
		addPreferencesFromResource(R.xml.localsettings);
		// Parallel arrays, where an index in one matches the same index in the other.
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalEntries = getResources().getTextArray(R.array.interval_entries);
		// The package name plus "_preferences" is the file that PreferenceActivity saves to by
		// default; mode 0 is private.
		SharedPreferences sharedPreferences = getSharedPreferences("cn.ralrotra.client3373897" + "_preferences", 0);

		CheckBoxPreference bgnotification = (CheckBoxPreference)findPreference("bgnotification");
		// When nothing is stored yet, the box is checked if R.string.bgnotification is "1".
		bgnotification.setChecked(sharedPreferences.getBoolean("bgnotification", getString(R.string.bgnotification).equals("1")));
		// Uses the same on and off texts as the vibrate box.
		bgnotification.setSummary(bgnotification.isChecked() ? getString(R.string.vibrate_on) : getString(R.string.vibrate_off));
		bgnotification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, bgnotification));

		ListPreference startTime = (ListPreference)findPreference("starttime");
		// The stored hour value followed by the hour unit text.
		startTime.setSummary(startTime.getValue() + getString(R.string.hour_unit));
		startTime.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, startTime));

		ListPreference endTime = (ListPreference)findPreference("endtime");
		endTime.setSummary(endTime.getValue() + getString(R.string.hour_unit));
		endTime.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, endTime));

		ListPreference interval = (ListPreference)findPreference("interval");
		// Shows the label picked, not its millisecond value.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));

		CheckBoxPreference vibrate = (CheckBoxPreference)findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? getString(R.string.vibrate_on) : getString(R.string.vibrate_off));
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
	}
}
