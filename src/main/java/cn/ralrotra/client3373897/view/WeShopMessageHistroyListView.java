/*
 * Shows a conversation as a list of "from: text" lines above a send box. A history loader
 * constructed with this view starts the first load, and showHistory rebuilds the lines from a
 * response. Sending runs on a background thread with the action's parameter and the typed text. On
 * success it clears the box and calls the same loader again, so the whole history reloads.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionMenuData;
import unnamed.ApiClient;
import unnamed.HistoryListLoader;
import unnamed.HttpResponse;

/**
 * The messages between the user and another (the action's parameter names whom), with a box to
 * send one; after a send the list loads again.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Backs the ArrayAdapter directly. Clearing and adding here, then calling
	 * notifyDataSetChanged, is how the shown list changes.
	 */
	private ArrayList<String> messages = new ArrayList<String>();
	private ArrayAdapter<String> listAdapter;
	private HistoryListLoader loader;
	private MySendMessage sendMessage;

	public WeShopMessageHistroyListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.actionItem = item;
		setOrientation(VERTICAL);
		ListView listView = new ListView(activity);
		listAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, messages);
		listView.setAdapter(listAdapter);
		// Height 0 with weight 1 lets the list take the space left above the send box.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		sendMessage = new MySendMessage(activity);
		sendMessage.setOnSendListener(new MySendMessage.OnSendListener() {
			@Override
			public void send() {
				sendText(sendMessage.getEditText().getText().toString());
			}
		});
		addView(sendMessage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		loader = new HistoryListLoader(this);
		loader.load();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopMessageHistroyListView view) {
		return view.actionItem;
	}

	/** Shows the server's messages in place of those shown. */
	public void showHistory(HttpResponse response) {
		ActionMenuData status = new ActionMenuData(response.getObject("StatusInfo"));
		// A failed status leaves the old lines in place and only shows the server's message.
		if (!status.success) {
			ActionLauncher.showError(activity, status.message, status);
			return;
		}
		messages.clear();
		JSONArray list = response.json.optJSONArray("messages");
		// The null check sits in the loop condition, so a missing "messages" key leaves the list
		// empty after the clear above.
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject message = list.optJSONObject(i);
			// Each entry becomes one line, e.g. {"from":"A","text":"hi"} shows as "A: hi".
			messages.add(message.optString("from") + ": " + message.optString("text"));
		}
		listAdapter.notifyDataSetChanged();
	}

	/** Sends the text off the UI thread; on success the box empties and the list loads again. */
	private void sendText(final String text) {
		new Thread() {
			@Override
			public void run() {
				ActionMenuData result;
				try {
					result = ApiClient.sendMessage(activity, actionItem.actionParam, text);
				} catch (Exception e) {
					// An exception is turned into a status object carrying the exception's text,
					// so the UI side below handles both outcomes through one check of success.
					result = new ActionMenuData(null);
					result.message = String.valueOf(e.getMessage());
				}
				final ActionMenuData status = result;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A failed send keeps the typed text in the box.
						if (!status.success) {
							ActionLauncher.showError(activity, status.message, status);
							return;
						}
						sendMessage.getEditText().setText("");
						// Reloads the full history so the sent message appears in order with the
						// rest.
						loader.load();
					}
				});
			}
		}.start();
	}
}
