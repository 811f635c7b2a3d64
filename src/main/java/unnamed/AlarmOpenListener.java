/*
 * Dialog button handler that starts the main activity with the alarm info's fields as bundle
 * extras and then finishes the alarm activity that launched it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3373897.AlarmAlert;
import cn.ralrotra.client3373897.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {
    
    private AlarmAlert alarm;
    private AlarmInfo alarmInfo;
    
    public AlarmOpenListener (AlarmAlert alarm, AlarmInfo alarmInfo) {
        this.alarm = alarm;
        this.alarmInfo = alarmInfo;
    }
    
    @Override
    public final void onClick (DialogInterface dialog, int which) {
        Intent intent = new Intent (alarm, main.class);
        // The new-task flag lets the main activity start as a task of its own rather than on top
        // of the alarm screen.
        intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle ();
        bundle.putInt ("SCID", alarmInfo.scid);
        bundle.putInt ("SoftID", alarmInfo.softId);
        bundle.putLong ("NewLastID", alarmInfo.newLastId);
        bundle.putString ("NewContent", alarmInfo.newContent);
        bundle.putInt ("ZhuiType", alarmInfo.zhuiType);
        bundle.putInt ("ZhuiID", alarmInfo.zhuiId);
        intent.putExtras (bundle);
        alarm.startActivity (intent);
        // Finishing after startActivity keeps the alarm screen from staying behind the main
        // activity.
        alarm.finish ();
    }
}
