package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one comment row of CommentAdapter2.
 */
final class ViewHolder {
	final CommentAdapter2 adapter;
	ImageView avatar;
	TextView title;
	TextView content;
	ViewHolder(CommentAdapter2 a){
		adapter = a;
	}
}
