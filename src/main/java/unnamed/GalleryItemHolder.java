package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views of a product_item row, kept in the row's tag.
 */
final class GalleryItemHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView originalPrice;

	GalleryItemHolder(GalleryAdapter adapter, byte unused) {}
}
