package unnamed;

import android.content.SharedPreferences;

/**
 * Writes single settings to a preference file, each at once.
 */
public class SettingsHelper {
	private SharedPreferences preferences;

	public SettingsHelper(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
