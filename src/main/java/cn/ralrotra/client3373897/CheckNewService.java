/*
 * Keeps a repeating wake-up alarm that sends CheckAlarmReceiver a broadcast tagged with this
 * package as AppID. onCreate schedules it only when the background notification switch is on,
 * using the saved interval, and onDestroy cancels it. Binding returns a CheckNewBinder for this
 * service.
 */
package cn.ralrotra.client3373897;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.CheckNewBinder;

public class CheckNewService extends Service
{

	private AlarmManager alarmManager = null; // 闹钟启动器

	private PendingIntent alarmIntent = null;// 闹钟到时通知

	/**
	 * Defaults to 6 hours, which is 21,600,000 ms. Because the field is static, the saved interval
	 * read in onCreate also replaces the default for later instances.
	 */
	private static long intervalMillis = 6 * 3600 * 1000; // 6小时检查一次
	private final IBinder binder = new CheckNewBinder(this);

	@Override
	public IBinder onBind(Intent intent)
	{
		ApiClient.log("CheckNewService", "service onBind");
		return binder;
	}

	@Override
	public void onCreate()
	{
		ApiClient.log("CheckNewService", "service create");
		SharedPreferences sharedPreferences = this.getSharedPreferences("cn.ralrotra.client3373897" + "_preferences",
				0);
		boolean start = sharedPreferences.getBoolean("bgnotification", this.getString(R.string.bgnotification).equals("1"));
		if (!start)
		{
			ApiClient.log("CheckNewService", "service:bgnotification false");
			// With the switch off, no alarm is set and both alarm fields stay null, which
			// onDestroy checks for.
			return;
		}
		else
		{
			ApiClient.log("CheckNewService", "startING");
		}
		intervalMillis = Long.parseLong(sharedPreferences.getString("interval", String.valueOf(intervalMillis)));
		ApiClient.log("CheckNewService", "interval:" + intervalMillis);
		Intent intent = new Intent(this, CheckAlarmReceiver.class);  // 启动闹钟的广播接收器类
		Bundle bundle = new Bundle();
        bundle.putString("AppID", "cn.ralrotra.client3373897");
        intent.putExtras(bundle);
        this.alarmManager = (AlarmManager)this.getSystemService(android.content.Context.ALARM_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT always reuses one PendingIntent, so setRepeating
        // replaces any earlier alarm for it rather than adding a second. The first broadcast fires
        // immediately.
        this.alarmIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        this.alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), intervalMillis, this.alarmIntent);
	}

	@Override
	public void onDestroy()
	{
		ApiClient.log("CheckNewService", "onDestroy");
		if (alarmManager != null && alarmIntent != null)
		{
			alarmManager.cancel(alarmIntent);
		}
		super.onDestroy();
	}
}
