/*
 * Keeps a text-list row's title, subtitle, date, image and divider views; the constructor sets
 * none of them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 文本列表行的视图持有者
 */
final class TextViewHolder {
	TextView title;
	TextView subtitle;
	TextView date;
	ImageView image;
	View divider;

	TextViewHolder(TextListAdapter adapter) {
	}
}
