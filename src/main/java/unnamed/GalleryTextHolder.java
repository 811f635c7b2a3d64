package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views of a filter_item label, kept in the label's tag.
 */
final class GalleryTextHolder {
	TextView text;
	ImageView icon;

	GalleryTextHolder(GalleryTextAdapter adapter) {}
}
