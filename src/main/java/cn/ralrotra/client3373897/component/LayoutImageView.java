/*
 * Puts one square ImageView per picture URL in a row, each a quarter of the activity's screen
 * width, loaded through the activity's image loader.
 */
package cn.ralrotra.client3373897.component;

import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.ralrotra.client3373897.BaseActivity;
import unnamed.ApiClient;

/**
 * A row of pictures, e.g. those of a comment.
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List pictures) {
		// Clears earlier pictures so that a repeated call replaces the row rather than extending
		// it.
		removeAllViews();
		// For example, a width of 1080 gives 270-pixel squares.
		int size = activity.screenWidth / 4;
		for (int i = 0; i < pictures.size(); i++) {
			ImageView image = new ImageView(activity);
			addView(image, new LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String) pictures.get(i), size, size), image, activity.defaultImage, size, size, null, 0);
		}
	}
}
