/*
 * Holds the views of a feed row for a post without pictures and fills them from the post's JSON.
 * create looks the views up once from an inflated row. bind then sets the avatar, name, time, text
 * and shared content, so create must run before bind.
 */
package unnamed;

import org.json.JSONObject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.component.RoundImageView;
import cn.ralrotra.client3373897.view.WeShopFriendDynamicView;

public final class FriendDynamicAltHolder {
	RoundImageView avatar;
	TextView name, time, text, images, content;
	LinearLayout photoRow, extraRow;
	ImageView icon;
	
	FriendDynamicAltHolder(WeShopFriendDynamicView view) {}

	/** A holder for a row of the feed whose post has no pictures. */
	public static FriendDynamicAltHolder create(WeShopFriendDynamicView view, View row) {
		FriendDynamicAltHolder holder = new FriendDynamicAltHolder(view);
		holder.avatar = (RoundImageView) row.findViewById(R.id.friend_avatar);
		holder.name = (TextView) row.findViewById(R.id.friend_name);
		holder.time = (TextView) row.findViewById(R.id.friend_time);
		holder.text = (TextView) row.findViewById(R.id.friend_text);
		holder.content = (TextView) row.findViewById(R.id.friend_content);
		holder.extraRow = (LinearLayout) row.findViewById(R.id.friend_extra_row);
		return holder;
	}

	/** Shows one post: who, when, its text, and the content it shares if any. */
	public void bind(BaseActivity activity, JSONObject post) {
		// The avatar is requested and displayed at 48 by 48, and the activity's default image
		// stands in until it loads.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, post.optString("avatarUrl"), 48, 48), avatar, activity.defaultImage, 48, 48, null, 0);
		name.setText(post.optString("userName"));
		time.setText(post.optString("time"));
		text.setText(post.optString("text"));
		content.setText(post.optString("content"));
		// optString gives "" for a missing "content" key, so a post without content hides the
		// extra row, and any non-empty content shows it.
		extraRow.setVisibility(post.optString("content").length() > 0 ? View.VISIBLE : View.GONE);
	}
}
