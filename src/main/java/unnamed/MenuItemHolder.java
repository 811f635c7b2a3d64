package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A menu bar row's icon and label.
 */
final class MenuItemHolder {
	ImageView icon;
	TextView label;

	MenuItemHolder(MenuListAdapter adapter) {
	}
}
