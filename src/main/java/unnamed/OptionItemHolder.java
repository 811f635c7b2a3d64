package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one options row, kept as the row's tag.
 */
final class OptionItemHolder {
	final OptionListAdapter host;
	TextView title;
	ImageView icon;

	OptionItemHolder(OptionListAdapter host) {
		this.host = host;
	}
}
