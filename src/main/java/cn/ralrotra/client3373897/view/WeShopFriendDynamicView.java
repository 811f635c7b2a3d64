/*
 * Shows a list of posts fetched once when the view is built. A background thread asks the API
 * client for the feed named by the action's parameter, then hands the response to the UI thread.
 * There, showPosts checks the status and swaps in the "posts" array. The adapter reads that shared
 * array directly and picks one of two row layouts for each post, keeping the matching holder in
 * the row's tag. A failed request shows an error through the action launcher.
 */
package cn.ralrotra.client3373897.view;

import org.json.JSONArray;
import org.json.JSONObject;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionMenuData;
import unnamed.ApiClient;
import unnamed.FriendDynamicAltHolder;
import unnamed.FriendDynamicHolder;
import unnamed.HttpResponse;

/**
 * The friend feed: the server's posts, a row with pictures or, for a post without, the plain row.
 */
public class WeShopFriendDynamicView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Starts empty so the adapter reports zero rows until the fetch returns. showPosts replaces
	 * the whole array rather than editing it.
	 */
	private JSONArray posts = new JSONArray();
	private BaseAdapter listAdapter;

	public WeShopFriendDynamicView(final BaseActivity activity, final ActionItem item) {
		super(activity);
		this.activity = activity;
		ListView listView = new ListView(activity);
		listAdapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return posts.length();
			}

			@Override
			public Object getItem(int position) {
				return posts.optJSONObject(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public int getViewTypeCount() {
				// Two row kinds, so the list only recycles a row for a post of the same kind,
				// which keeps the holder casts in getView valid.
				return 2;
			}

			@Override
			public int getItemViewType(int position) {
				// Type 0 for a post with a non-empty "pictures" array; type 1 when the array is
				// missing or empty.
				JSONArray pictures = posts.optJSONObject(position).optJSONArray("pictures");
				return pictures != null && pictures.length() > 0 ? 0 : 1;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				JSONObject post = posts.optJSONObject(position);
				// A recycled convertView here was built for this same type, so its tag holds the
				// matching holder class.
				if (getItemViewType(position) == 0) {
					FriendDynamicHolder holder;
					if (convertView == null) {
						convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, null);
						holder = FriendDynamicHolder.create(WeShopFriendDynamicView.this, convertView);
						convertView.setTag(holder);
					} else
						holder = (FriendDynamicHolder) convertView.getTag();
					holder.bind(activity, post);
				} else {
					FriendDynamicAltHolder holder;
					if (convertView == null) {
						convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_alt_item, null);
						holder = FriendDynamicAltHolder.create(WeShopFriendDynamicView.this, convertView);
						convertView.setTag(holder);
					} else
						holder = (FriendDynamicAltHolder) convertView.getTag();
					holder.bind(activity, post);
				}
				return convertView;
			}
		};
		listView.setAdapter(listAdapter);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		new Thread() {
			@Override
			public void run() {
				try {
					// The network call runs on this thread. The result goes to the UI thread
					// because showPosts changes the adapter.
					final HttpResponse response = ApiClient.getFriendDynamics(activity, item.actionParam);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showPosts(response);
						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// String.valueOf turns a null exception message into the text "null"
							// instead of passing null on.
							ActionLauncher.showError(activity, String.valueOf(e.getMessage()), null);
						}
					});
				}
			}
		}.start();
	}

	private void showPosts(HttpResponse response) {
		ActionMenuData status = new ActionMenuData(response.getObject("StatusInfo"));
		// A failed status keeps the posts already shown and only reports the server's message.
		if (!status.success) {
			ActionLauncher.showError(activity, status.message, status);
			return;
		}
		JSONArray list = response.json.optJSONArray("posts");
		// A missing "posts" key yields an empty array, which clears any earlier rows.
		posts = list == null ? new JSONArray() : list;
		listAdapter.notifyDataSetChanged();
	}
}
