/*
 * Dialog button handler that closes the alarm activity it was given when clicked, whichever dialog
 * or button raised the click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
    
    private AlarmAlert alarm;
    
    public AlarmDismissListener (AlarmAlert alarm) {
        this.alarm = alarm;
    }
    
    @Override
    public final void onClick (DialogInterface dialog, int which) {
        alarm.finish ();
    }
}
