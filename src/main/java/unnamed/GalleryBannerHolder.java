package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views of a banner_item row, kept in the row's tag.
 */
final class GalleryBannerHolder {
	ImageView image;
	TextView title;
	TextView summary;

	GalleryBannerHolder(GalleryAdapter adapter, byte unused) {}
}
