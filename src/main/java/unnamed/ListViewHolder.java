/*
 * Fields stay null until the row's builder sets them; the adapter is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 两行列表行的视图持有者
 */
final class ListViewHolder {
	TextView title;
	TextView subtitle;
	ImageView image;

	ListViewHolder(TwoLineListAdapter adapter) {
	}
}
