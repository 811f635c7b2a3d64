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
	public final boolean onPreferenceChange(Preference preference, Object obj) 
	{
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3373897_preferences", 0).edit();
		if(((Boolean)obj).booleanValue()) 
		{
			if(activity.getString(0x7f07021d).equals("http")) 
            {
				Intent intent = new Intent(activity, CheckNewService.class);
				activity.startService(intent);
			}
			if(activity.getString(0x7f07021d).equals("socket")) 
            {
				Intent intent1 = new Intent(activity, TuisongService.class);
				activity.startService(intent1);
			}
			this.preference.setSummary(activity.getString(0x7f07009a));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else
		{
			if(activity.getString(0x7f07021d).equals("http")) 
            {
				Intent intent2 = new Intent(activity, CheckNewService.class);
				activity.stopService(intent2);
			}
			if(activity.getString(0x7f07021d).equals("socket")) 
            {
				Intent intent3 = new Intent(activity, TuisongService.class);
				activity.stopService(intent3);
			}
			this.preference.setSummary(activity.getString(0x7f07009b));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		return true;
	}
}
