/*
 * Runs one poll on its own thread. It reads the last seen id from the app's default preferences,
 * asks the push CheckNew page for news after it, and rebroadcasts each news item as an in-package
 * push intent. It then stores the highest id reached. A failed status ends the run without
 * writing, and an exception is logged and dropped, so the stored id moves on only after the whole
 * loop finishes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ralrotra.client3373897.CheckAlarmReceiver;
import cn.ralrotra.client3373897.R;

/**
 * One poll: asks the server for what is new since the last id seen and hands each new message on
 * as the push broadcast, as the push service does.
 */
public final class CheckNetworkTask extends Thread {
	private CheckAlarmReceiver receiver;
	private Context context;

	public CheckNetworkTask(CheckAlarmReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {
		try {
			SharedPreferences sharedPreferences = context.getSharedPreferences("cn.ralrotra.client3373897" + "_preferences", 0);
			// Defaults to 0 on the first poll.
			long lastId = sharedPreferences.getLong("LastID", 0);
			String url = ServerUrls.getServerUrl(context, "") + "/push/CheckNew." + ServerUrls.pageExtension + "?LastID=" + lastId
					+ ServerUrls.getCommonParams(context);
			HttpResponse response = HttpClient.request(context, url, 0, false, true);
			if (!new ActionMenuData(response.getObject("StatusInfo")).success)
				return;
			JSONArray news = response.json.optJSONArray("news");
			for (int i = 0; news != null && i < news.length(); i++) {
				JSONObject item = news.getJSONObject(i);
				Intent intent = new Intent("android.cn.zhui.push" + context.getString(R.string.token2));
				// setPackage limits delivery to receivers inside this app.
				intent.setPackage(context.getPackageName());
				intent.putExtra("SCID", item.optInt("SCID"));
				intent.putExtra("SoftID", item.optInt("SoftID"));
				intent.putExtra("NewLastID", item.optLong("NewLastID"));
				intent.putExtra("NewContent", item.optString("NewContent"));
				intent.putExtra("ZhuiType", item.optInt("ZhuiType"));
				intent.putExtra("ZhuiID", item.optInt("ZhuiID"));
				context.sendBroadcast(intent);
				// Keeps the largest id seen, so items out of order cannot move it back. For
				// example, items 7 then 5 leave 7, and an item without NewLastID yields 0 and
				// changes nothing.
				lastId = Math.max(lastId, item.optLong("NewLastID"));
			}
			// commit writes synchronously, which blocks only this worker thread.
			sharedPreferences.edit().putLong("LastID", lastId).commit();
		} catch (Exception e) {
			ApiClient.logError("CheckNewService", "CheckNetworkTask", e);
		}
	}
}
