package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one comment row of WeiboCommentAdapter.
 */
final class ViewHolder {
	final WeiboCommentAdapter adapter;
	ImageView avatar;
	TextView title;
	TextView content;
	ViewHolder(WeiboCommentAdapter a){
		adapter = a;
	}
}
