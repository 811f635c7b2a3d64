/*
 * Home activity. On create it registers with the application, binds the shared item list to an
 * adapter and starts RootLoadTask, which fetches in the background and refills that list on the
 * main thread. Each resume marks this activity as current and refetches the cart count through the
 * same adapter. The analytics string resource picks the session calls: "1" uses NdAnalytics and
 * "2" uses ApiClient. Any intent that carries NewLastID, at creation or later, becomes an
 * ActionItem that is launched straight away.
 */
package cn.ralrotra.client3373897;

import java.util.ArrayList;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;
import com.nd.analytics.NdAnalytics;
import unnamed.ActionAdapter;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CartCountTask;
import unnamed.LoadingDialog;

/**
 * The app's home: the modules the server lists, one row each, with the cart count on the cart's
 * row. Re-entered from other screens (RELOAD reloads) and from push alerts, whose content it opens.
 */
public class main extends Activity {
	/** The settings a module row may be opened with. */
	public static class Settings {
		/** Background notifications on. */
		public boolean enabled;
	}

	/**
	 * Owned by the activity and shared with the adapter. RootLoadTask clears it and refills it in
	 * place, so the adapter keeps the same list reference.
	 */
	private final ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	private ActionAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Only mode "2" needs an init call here; mode "1" just opens and closes sessions in
		// onResume and onPause.
		if (getString(R.string.analytics).equals("2"))
			ApiClient.init(this);
		setContentView(R.layout.main);
		adapter = new ActionAdapter(this, items);
		((ListView) findViewById(R.id.main_list)).setAdapter(adapter);
		// The pushed content opens at once; it does not wait for the root list to load.
		new RootLoadTask(this).execute();
		openPushed(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent.
		setIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false))
			new RootLoadTask(this).execute();
		openPushed(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentActivity = this;
		MyApplication.currentContext = this;
		// Runs on every resume, so the count is fetched again whenever the home screen comes back
		// to the front.
		new CartCountTask(this, null, adapter, false).execute();
		if (getString(R.string.analytics).equals("1"))
			NdAnalytics.onStartSession(this);
		else if (getString(R.string.analytics).equals("2"))
			ApiClient.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.analytics).equals("1"))
			NdAnalytics.onStopSession(this);
		else if (getString(R.string.analytics).equals("2"))
			ApiClient.onPause(this);
	}

	/** A push alert's extras name the content to open. */
	private void openPushed(Intent intent) {
		if (!intent.hasExtra("NewLastID"))
			return;
		ActionItem item = new ActionItem();
		item.zid = intent.getIntExtra("SCID", 0);
		item.actionType = intent.getIntExtra("ZhuiType", 0);
		item.actionId = intent.getIntExtra("ZhuiID", 0);
		item.sourceId = String.valueOf(intent.getLongExtra("NewLastID", 0));
		item.title = intent.getStringExtra("NewContent");
		// Removing the marker makes a second call with the same intent object return early, so one
		// alert opens its content only once.
		intent.removeExtra("NewLastID");
		ActionLauncher.launch(this, item, null);
	}

	public static Settings getSettings(Activity activity) {
		Settings settings = new Settings();
		// A saved preference wins. With none saved, the default is true only when the
		// bgnotification string is "1".
		settings.enabled = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("bgnotification",
				activity.getString(R.string.bgnotification).equals("1"));
		return settings;
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Scans every running service, since Integer.MAX_VALUE sets no real limit, for an exact
		// class-name match; it returns false when none matches.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
			if (service.service.getClassName().equals(className))
				return true;
		return false;
	}

	/** Fetches the root list of modules (zone 0) and shows it. */
	static final class RootLoadTask extends AsyncTask<Object, Object, ActionGroup> {
		private final main activity;
		private final LoadingDialog dialog;

		RootLoadTask(main activity) {
			this.activity = activity;
			// The dialog shows as soon as the task is constructed, before execute, and
			// onPostExecute dismisses it whatever the outcome.
			dialog = LoadingDialog.create(activity);
			dialog.show();
		}

		@Override
		protected ActionGroup doInBackground(Object... params) {
			try {
				return ApiClient.fetchActionGroup(activity, 0, 0, "", "", null, true);
			} catch (Exception e) {
				// Any failure becomes null, which onPostExecute reports as a server error.
				ApiClient.logError("main", "root list", e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(ActionGroup group) {
			dialog.dismiss();
			// Checks run in order: no answer, then a server-side failure with its own message, and
			// only then the list is replaced.
			if (group == null)
				ActionLauncher.showError(activity, activity.getString(R.string.st_server_err), null);
			else if (!group.status.success)
				ActionLauncher.showError(activity, group.status.message, group.status);
			else {
				activity.items.clear();
				activity.items.addAll(group.items);
				activity.adapter.notifyDataSetChanged();
			}
		}
	}
}
