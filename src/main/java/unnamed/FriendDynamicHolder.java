package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.component.LayoutImageView;
import cn.ralrotra.client3373897.component.RoundImageView;
import cn.ralrotra.client3373897.view.WeShopFriendDynamicView;

/**
 * Holds one friend dynamic row's child views. Here images is a LayoutImageView.
 */
public final class FriendDynamicHolder {
	RoundImageView avatar;
	TextView name, time, text, content;
	LayoutImageView images;
	LinearLayout photoRow, extraRow;
	ImageView icon;
	
	FriendDynamicHolder(WeShopFriendDynamicView view) {}
}
