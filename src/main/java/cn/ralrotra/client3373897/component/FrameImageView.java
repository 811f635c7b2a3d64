/*
 * An ImageView that adds only the constructor used when it is inflated from XML.
 */
package cn.ralrotra.client3373897.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A page's picture cell.
 */
public class FrameImageView extends ImageView {
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
