package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.component.RoundImageView;
import cn.ralrotra.client3373897.view.WeShopFriendDynamicView;

/**
 * Same as FriendDynamicHolder, except images is a plain TextView.
 */
public final class FriendDynamicAltHolder {
	RoundImageView avatar;
	TextView name, time, text, images, content;
	LinearLayout photoRow, extraRow;
	ImageView icon;
	
	FriendDynamicAltHolder(WeShopFriendDynamicView view) {}
}
