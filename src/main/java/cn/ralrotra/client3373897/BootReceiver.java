/*
 * Handles broadcasts in two ways. For the push action it checks the saved hour window and the
 * background notification switch, then posts a notification whose tap opens AlarmAlert with the
 * message's fields. For boot or the push-destroy action, when the switch is on and a login string
 * is saved, it starts CheckNewService or TuisongService, chosen by the pushmode string. When the
 * switch is off or there is no login, it calls MyApplication.stopServices instead. Both branches
 * read the same preference file and take the switch's default from the bgnotification resource.
 */
package cn.ralrotra.client3373897;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.AlarmInfo;
import unnamed.ServerUrls;

/**
 * Handles two kinds of broadcast. The push action, whose name ends with the token2 string, becomes
 * a notification. Boot or "cn.ralrotra.push.destroy" restarts the polling or push service.
 */
public class BootReceiver extends BroadcastReceiver
{
	/**
	 * Fetched on the first push broadcast and reused for later ones that reach the same receiver
	 * instance.
	 */
	private NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent)
	{
        ApiClient.log("TuisongService", "in BootReceivce");
        ApiClient.log("TuisongService", "android.cn.zhui.push" + context.getString(R.string.token2));
        ApiClient.log("TuisongService", "intent.getAction() = " + intent.getAction());
        
        // The expected action is the fixed prefix plus the token2 string resource, so the sender
        // must build the same name.
        if (intent.getAction().equals("android.cn.zhui.push" + context.getString(R.string.token2)))
        {
            if (this.notificationManager == null)
            {
                this.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("cn.ralrotra.client3373897" + "_preferences", 0);
            // Hours are stored as strings, defaulting to 7 and 20, and both ends are inclusive:
            // with the defaults a message at 20:59 notifies, but one at 21:00 does not. A
            // non-numeric saved value makes parseInt throw.
            int startHour = Integer.parseInt(sharedPreferences.getString("starttime", "7"));
            int endHour = Integer.parseInt(sharedPreferences.getString("endtime", "20"));
            boolean vibrate = sharedPreferences.getBoolean("vibrate", false);
            // Current local hour of day, 0 to 23, from the "HH" pattern.
            int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
            boolean showAlert = false;
            
            if (hour >= startHour && hour <= endHour)
            {
                // A saved switch value wins; if none was ever saved, the bgnotification resource
                // decides, with "1" meaning on.
                boolean bgnotification = sharedPreferences.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1"));
                if (bgnotification) showAlert = true;
                
                if (showAlert)
                {
                    Bundle extras = intent.getExtras();
                    // Without extras, no notification is posted.
                    if (extras != null)
                    {
                        final AlarmInfo alarmInfo = new AlarmInfo();
                        alarmInfo.scid = extras.getInt("SCID");
                        alarmInfo.softId = extras.getInt("SoftID");
                        alarmInfo.newLastId = extras.getLong("NewLastID");
                        alarmInfo.newContent = extras.getString("NewContent");
                        alarmInfo.zhuiType = extras.getInt("ZhuiType");
                        alarmInfo.zhuiId = extras.getInt("ZhuiID");
                        
                        Notification notification = new Notification(R.drawable.icon, context.getString(R.string.new_alarm), System.currentTimeMillis());
                        if (vibrate)
                        {
                            // With vibrate on, every default is used (sound, vibration and
                            // lights); otherwise only the default sound.
                            notification.defaults = Notification.DEFAULT_ALL;
                        }
                        else
                        {
                            notification.defaults = Notification.DEFAULT_SOUND;
                        }
                        // Auto-cancel removes the notification once it is tapped.
                        notification.flags |= Notification.FLAG_AUTO_CANCEL;
                        Intent alerIntent = new Intent(context, AlarmAlert.class);
                        // These keys and types must match what AlarmAlert reads.
                        Bundle bundle = new Bundle();
                        bundle.putInt("SCID", alarmInfo.scid);
                        bundle.putInt("SoftID", alarmInfo.softId);
                        bundle.putLong("NewLastID", alarmInfo.newLastId);
                        bundle.putString("NewContent", alarmInfo.newContent);
                        bundle.putInt("ZhuiType", alarmInfo.zhuiType);
                        bundle.putInt("ZhuiID", alarmInfo.zhuiId);
                        alerIntent.putExtras(bundle);
                        // A receiver has no activity task, so NEW_TASK is needed to start
                        // AlarmAlert; CLEAR_TOP closes activities above an AlarmAlert already in
                        // the task.
                        alerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The request code is the notification's id, so each notification has its
                        // own PendingIntent and opens its own message.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int)alarmInfo.newLastId, alerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notification.setLatestEventInfo(context, context.getString(R.string.app_name), alarmInfo.newContent, pendingIntent);
                        // The long id is narrowed to int, keeping its low 32 bits. A later message
                        // with the same narrowed id replaces this notification and reuses the
                        // PendingIntent, whose extras FLAG_UPDATE_CURRENT overwrites.
                        this.notificationManager.notify((int)alarmInfo.newLastId, notification);
                    }
                }
            }
        }
        // 开机或推送服务销毁时的广播
        else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) || intent.getAction().equals("cn.ralrotra.push.destroy"))
        {
            ApiClient.log("CheckNewService", "program start");
            SharedPreferences sharedPreferences = context.getSharedPreferences("cn.ralrotra.client3373897" + "_preferences", 0);
            // The "login" preferences hold the saved login string, and an empty string counts as
            // not logged in.
            SharedPreferences userPreferences = context.getSharedPreferences("login", 0);
            boolean start = sharedPreferences.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1"));
            if (start)
            {
                String loginString = userPreferences.getString("loginstr", "");
                if (!"".equals(loginString))
                {
                    ApiClient.log("CheckNewService", "user has login");
                    // Stored in ServerUrls' static field before any service is started.
                    ServerUrls.loginString = loginString;
                    // pushmode "http" selects the polling service and "socket" the push service;
                    // any other value starts neither.
                    if (context.getString(R.string.pushmode).equals("http"))
                    {
                        // 注册闹钟定时启动
                        boolean started = main.isServiceRunning(context, "cn.ralrotra.client3373897" + ".CheckNewService");
                        // main.isServiceRunning checks by class name, and the start request is
                        // skipped if the service is already running.
                        if(!started)
                        {
                            Intent intent_timer = new Intent();
                            intent_timer.setAction("cn.ralrotra.client3373897" + ".CheckNewService");
                            // Setting the package confines the action-based intent to this app.
                            intent_timer.setPackage(context.getPackageName());
                            context.startService(intent_timer);
                        }
                    }
                    
                    if(context.getString(R.string.pushmode).equals("socket"))
                    {
                    	boolean started = main.isServiceRunning(context, "cn.ralrotra.push.TuisongService");
                        if(!started)
                        {
                            Intent intent_timer = new Intent();
                            intent_timer.setAction("cn.ralrotra.push.TuisongService");
                            intent_timer.setPackage(context.getPackageName());
                            context.startService(intent_timer);
                        }
                    }
                }
                else
                {
                    // With no saved login, nothing is started and MyApplication.stopServices is
                    // called.
                    ApiClient.log("CheckNewService", "user has no login");
                    MyApplication.instance.stopServices();
                }
            }
            else
            {
                ApiClient.log("CheckNewService", "bgnotification is false");
                MyApplication.instance.stopServices();
            }
        }
    
	}

}
