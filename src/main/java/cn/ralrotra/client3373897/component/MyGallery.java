package cn.ralrotra.client3373897.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The pictures of a page's gallery, one screen wide each.
 */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
