package cn.ralrotra.client3373897.component;

import java.util.ArrayList;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.ralrotra.client3373897.BaseActivity;
import unnamed.ApiClient;
import unnamed.DisplayUtil;

/**
 * A row of pictures, one for each source id or URL given.
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, ArrayList images) {
		removeAllViews();
		int size = DisplayUtil.dip2px(activity, 60F);
		for (Object image : images) {
			ImageView view = new ImageView(activity);
			addView(view, new LinearLayout.LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String) image, size, size), view, activity.defaultImage, size, size, null, 0);
		}
	}
}
