/*
 * Holds an image-grid cell's image and text views; the constructor's arguments are not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图片网格项的视图持有者
 */
final class GridViewHolder {
	ImageView image;
	TextView text;

	GridViewHolder(ImageGridAdapter adapter, byte unused) {
	}
}
