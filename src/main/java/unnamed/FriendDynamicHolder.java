/*
 * Holds the views of a feed row for a post with pictures and fills them from the post's JSON.
 * create looks up the row's views once, including the picture grid and photo row. bind sets the
 * avatar, name, time and text, and copies the "pictures" array into a list of strings for the
 * grid. It shows the shared-content row only when the post has content.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.component.LayoutImageView;
import cn.ralrotra.client3373897.component.RoundImageView;
import cn.ralrotra.client3373897.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder {
	RoundImageView avatar;
	TextView name, time, text, content;
	LayoutImageView images;
	LinearLayout photoRow, extraRow;
	ImageView icon;
	
	FriendDynamicHolder(WeShopFriendDynamicView view) {}

	/** A holder for a row of the feed. */
	public static FriendDynamicHolder create(WeShopFriendDynamicView view, View row) {
		FriendDynamicHolder holder = new FriendDynamicHolder(view);
		holder.avatar = (RoundImageView) row.findViewById(R.id.friend_avatar);
		holder.name = (TextView) row.findViewById(R.id.friend_name);
		holder.time = (TextView) row.findViewById(R.id.friend_time);
		holder.text = (TextView) row.findViewById(R.id.friend_text);
		holder.content = (TextView) row.findViewById(R.id.friend_content);
		holder.extraRow = (LinearLayout) row.findViewById(R.id.friend_extra_row);
		holder.images = (LayoutImageView) row.findViewById(R.id.friend_images);
		holder.photoRow = (LinearLayout) row.findViewById(R.id.friend_photo_row);
		return holder;
	}

	/** Shows one post: who, when, its text, its pictures, and the content it shares if any. */
	public void bind(BaseActivity activity, JSONObject post) {
		// The avatar is requested and displayed at 48 by 48, with the activity's default image
		// shown until it loads.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, post.optString("avatarUrl"), 48, 48), avatar, activity.defaultImage, 48, 48, null, 0);
		name.setText(post.optString("userName"));
		time.setText(post.optString("time"));
		text.setText(post.optString("text"));
		JSONArray list = post.optJSONArray("pictures");
		ArrayList pictures = new ArrayList();
		// A missing "pictures" array leaves the list empty instead of throwing. An array ["a","b"]
		// gives the grid the two strings a and b in order.
		for (int i = 0; list != null && i < list.length(); i++)
			pictures.add(list.optString(i));
		images.setImageResource(activity, pictures);
		content.setText(post.optString("content"));
		// optString returns "" for a missing "content" key, so such a post hides the extra row.
		extraRow.setVisibility(post.optString("content").length() > 0 ? View.VISIBLE : View.GONE);
	}
}
