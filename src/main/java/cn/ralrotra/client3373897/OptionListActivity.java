package cn.ralrotra.client3373897;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeader;

/**
 * The options list: settings, check for updates and log out. Opened for result 60234; a logout
 * returns 10099 with isFromUserInfo.
 */
public class OptionListActivity extends Activity
{
	public Handler handler = new Handler();
	public boolean fromUserInfo;
	public ListView listView;
	/** Set when the account row is hidden; the rows after it then keep their own icons. */
	public boolean shiftMenuIcons;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		MyApplication.instance.addActivity(this);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		setContentView(new OptionListHeader(this, this));
	}

	public static Dialog getProgressDialog(OptionListActivity activity)
	{
		return activity.progressDialog;
	}

	/** One row each: type 1 settings, 4 manage account (unless hidden), 2 check for updates, 3 log out. */
	public static void initListView(OptionListActivity activity)
	{
		ArrayList items = new ArrayList();
		items.add(new OptionItem(activity, activity.getString(R.string.action_settings), 1));
		items.add(new OptionItem(activity, activity.getString(R.string.check_update), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.logout), 3));
		if (!activity.shiftMenuIcons)
			items.add(1, new OptionItem(activity, activity.getString(R.string.manage_account), 4));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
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
