/*
 * Holds a menu row's icon and title views; the adapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * image view菜单列表的行
 */
final class ItemViewHolder {

	ImageView icon;
	TextView title;

	ItemViewHolder(ItemListAdapter adapter) {
	}
}
