/*
 * Handles each repeating alarm broadcast scheduled by CheckNewService and decides whether to start
 * a CheckNetworkTask. It returns early, in this order: when the background notification switch is
 * off, when the AppID extra is absent or names another package, when there is no usable
 * connection, or when the current hour is outside the saved start and end hours.
 */
package cn.ralrotra.client3373897;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.CheckNetworkTask;

/**
 * 定时轮询的广播接收器
 */
public class CheckAlarmReceiver extends BroadcastReceiver
{

	/**
	 * Public and static, so one value is shared by every receiver instance and by other classes.
	 */
	static public int sequence = 0;

	public NotificationManager notificationManager;
	private Context appContext;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Overwritten on every broadcast, so these fields hold the latest context and manager.
		appContext = context;
		ApiClient.log("CheckNewService", "CheckAlarmReceiver:onReceive");
		notificationManager = (NotificationManager) appContext
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// 检查后台推送设置开关是否已打开
		SharedPreferences sharedPreferences = appContext
				.getSharedPreferences("cn.ralrotra.client3373897" + "_preferences",
						0);

		if (!sharedPreferences.getBoolean(
						"bgnotification",
						context.getString(R.string.bgnotification).equals("1")))
		{
			return;
		}

		try
		{
			// If the broadcast has no extras, getExtras returns null; the exception that follows
			// is caught and ends the broadcast, the same as a missing AppID.
			Bundle extras = intent.getExtras();
			String app = extras.getString("AppID");
			if (app == null)
			{
				ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
				return;
			}

			if (app != null && !app.equals("cn.ralrotra.client3373897"))
			{
				ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:" + app);
				return;
			}
		}
		catch (Exception e)
		{
			return;
		}

		// Uses the same hour window as BootReceiver, with both ends inclusive: with the defaults,
		// hours 7 through 20 pass and hour 21 fails.
		int startHour = Integer.parseInt(sharedPreferences.getString(
				"starttime", "7"));
		int endHour = Integer.parseInt(sharedPreferences.getString("endtime",
				"20"));
		ApiClient.log("CheckNewService", "starttime:" + startHour + ",endtime" + endHour);
		int hour = Integer.parseInt(new SimpleDateFormat("HH")
				.format(new Date()));

		ConnectivityManager manager = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isOk = false;

		TelephonyManager telephonyManager = (TelephonyManager) appContext
				.getSystemService(Context.TELEPHONY_SERVICE);

		NetworkInfo info = manager.getActiveNetworkInfo();
		// Needs an active network and the background data setting. Wifi needs only a connection,
		// while mobile also needs a known subtype and no roaming. Any other network type stays not
		// OK.
		if (info != null && manager.getBackgroundDataSetting())
		{
			int netType = info.getType();
			int netSubtype = info.getSubtype();
			if (netType == ConnectivityManager.TYPE_WIFI)
			{
				isOk = info.isConnected();
			}
			else if (netType == ConnectivityManager.TYPE_MOBILE
					&& netSubtype > TelephonyManager.NETWORK_TYPE_UNKNOWN
					&& !telephonyManager.isNetworkRoaming())
			{

				isOk = info.isConnected();
			}
		}

		if (!isOk)
		{
			ApiClient.log("CheckNewService", "Network not connect");
			return;
		}
		else
		{
			if (hour >= startHour && hour <= endHour)
			{
    			new CheckNetworkTask(this,context).start();
			}
			else
			{
				ApiClient.log("CheckNewService", "Time error");
				return;
			}
		}

	}

}
