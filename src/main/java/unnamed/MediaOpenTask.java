/*
 * Shows a loading dialog at once, fetches the media info for the action item in the background,
 * and back on the UI thread checks the answer's status before building the intent for the item's
 * action type. A thrown fetch or a refused status ends in an error dialog instead of a new screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ralrotra.client3373897.AlbumActivity;
import cn.ralrotra.client3373897.HtmlModeActivity;
import cn.ralrotra.client3373897.ImageViewerActivity;
import cn.ralrotra.client3373897.MediaPlayerActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.ShareActivity;

/**
 * Fetches what a media action shows, then starts its screen with that as extras: 3 web mode, 4 image
 * viewer, 5 media player, 6 album, 7 share. Mode 1 starts it for result 60234.
 */
public final class MediaOpenTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private LoadingDialog dialog;

	/**
	 * The dialog is shown right here, so the task must be built on the UI thread; the context must
	 * be an Activity for the error and result paths.
	 */
	public MediaOpenTask(Context context, ActionItem actionItem, int mode) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return ApiClient.getMediaInfo(context, actionItem);
		} catch (Exception e) {
			// A fetch error is logged and mapped to null, which onPostExecute reports as the
			// generic action error.
			ApiClient.logError("MediaOpenTask", actionItem.sourceId, e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Dismissed first so that every path below, the early returns included, leaves no dialog
		// behind.
		dialog.dismiss();
		HttpResponse response = (HttpResponse) result;
		if (response == null) {
			ActionLauncher.showError((Activity) context, context.getString(R.string.error_action), null);
			return;
		}
		ActionMenuData status = new ActionMenuData(response.getObject("StatusInfo"));
		// A refused status shows the server's message and passes the status along with it.
		if (!status.success) {
			ActionLauncher.showError((Activity) context, status.message, status);
			return;
		}
		JSONObject json = response.json;
		Intent intent;
		switch (actionItem.actionType) {
		case 3:
			intent = new Intent(context, HtmlModeActivity.class);
			intent.putExtra("WebModeInfo", new WebModeInfo(json.optJSONObject("WebModeInfo")));
			// The advert extra is added only when the answer carries advInfo.
			if (json.has("advInfo"))
				intent.putExtra("advInfo", new AdvInfo(json.optJSONObject("advInfo")));
			break;
		case 4:
			intent = new Intent(context, ImageViewerActivity.class);
			intent.putExtra("SourceID", actionItem.sourceId);
			break;
		case 5:
			intent = new Intent(context, MediaPlayerActivity.class);
			intent.putExtra("URL", json.optString("url"));
			break;
		case 6:
			JSONArray pictures = json.optJSONArray("piclist");
			// A missing piclist gives an empty array, so the loop never reads the null JSON array;
			// with three pictures it copies indexes 0 to 2.
			String[] piclist = new String[pictures == null ? 0 : pictures.length()];
			for (int i = 0; i < piclist.length; i++)
				piclist[i] = pictures.optString(i);
			intent = new Intent(context, AlbumActivity.class);
			intent.putExtra("piclist", piclist);
			intent.putExtra("ActionItem", actionItem);
			break;
		// Every action type not matched above, 7 among them, opens the share screen.
		default:
			intent = new Intent(context, ShareActivity.class);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("Title", json.optString("title"));
			intent.putExtra("ImageURL", json.optString("imageUrl"));
			intent.putExtra("Description", json.optString("description"));
		}
		// Unless the item asks to be kept, the opened screen is kept out of history.
		if (!actionItem.keepHistory)
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		if (mode == 1)
			((Activity) context).startActivityForResult(intent, 60234);
		else
			context.startActivity(intent);
	}
}
