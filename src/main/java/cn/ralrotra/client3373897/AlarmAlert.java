/*
 * Shows a dialog for one pushed message. onCreate copies the six extras that BootReceiver's
 * notification packs into an AlarmInfo and uses the message text as the dialog body. The view
 * button passes that AlarmInfo to AlarmOpenListener, and the cancel button goes to
 * AlarmDismissListener. onResume and onPause start and stop an analytics session chosen by the
 * analytics string resource.
 */
package cn.ralrotra.client3373897;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.AlarmInfo;

public class AlarmAlert extends Activity
{

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		MyApplication.instance.addActivity(this);
		
		// Expects the extras written by BootReceiver, with the same keys and types; a missing int
		// or long key reads as 0.
		Bundle extras = getIntent().getExtras();
        final AlarmInfo alertInfo = new AlarmInfo();
		alertInfo.scid = extras.getInt("SCID");
		alertInfo.softId = extras.getInt("SoftID");
		alertInfo.newLastId = extras.getLong("NewLastID");
		alertInfo.newContent = extras.getString("NewContent");
		alertInfo.zhuiType = extras.getInt("ZhuiType");
		alertInfo.zhuiId = extras.getInt("ZhuiID");
        ApiClient.log("ZhuiDebug", "Alam:PushType:" + 0 + ":PushID" + 0);
        new AlertDialog.Builder(this)
		.setIcon(R.drawable.icon)
		.setTitle(R.string.alarm_title)
		.setMessage(alertInfo.newContent)
		.setPositiveButton(R.string.dialog_view, new AlarmOpenListener(this, alertInfo))
		.setNegativeButton(R.string.Cancel, new AlarmDismissListener(this))
		.show();
	}
	@Override
	protected void onResume()
	{
        super.onResume();
        // The value "1" selects the NdAnalytics session calls and "2" selects ApiClient; any other
        // value records nothing.
        if(this.getString(R.string.analytics).equals("1"))
        {
        	NdAnalytics.onStartSession(this);
        }
        else if(this.getString(R.string.analytics).equals("2"))
        {
        	ApiClient.onResume(this);
        }
    }
	@Override
	protected void onPause()
	{
        super.onPause();
        if(this.getString(R.string.analytics).equals("1"))
        {
        	NdAnalytics.onStopSession(this);
        }
        else if(this.getString(R.string.analytics).equals("2"))
        {
        	ApiClient.onPause(this);
        }
    }
	
}
