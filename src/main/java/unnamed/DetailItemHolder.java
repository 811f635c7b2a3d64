/*
 * Caches the child views of one comment row, so DetailCommentAdapter looks them up only when a row
 * is first inflated.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.component.LayoutImageView;

final class DetailItemHolder {
	ImageView avatarImage, levelImage, replyImage;
	TextView nameText, contentText, timeText, deleteText;
	LayoutImageView mediaView;
	
	DetailItemHolder(DetailCommentAdapter adapter) {}
}
