/*
 * Groups the child views of one comment row in fields. The constructor ignores its argument and
 * assigns nothing, so each field stays null until the code building the row fills it in.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.ralrotra.client3373897.component.LayoutImageView;
import cn.ralrotra.client3373897.view.WeShopCommentListView;

/**
 * The views of one comment row.
 */
final class CommentViewTag {
	ImageView avatarView;
	ImageView levelView;
	ImageView replyView;
	TextView userNameView;
	TextView timeView;
	TextView textView;
	TextView deleteView;
	TextView approvalCountView;
	LayoutImageView imagesView;
	LinearLayout approvalLayout;

	CommentViewTag(WeShopCommentListView view) {
	}
}
