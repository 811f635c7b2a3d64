/*
 * Draws page dots as text, one character per page, with the dot at the given index filled.
 */
package cn.ralrotra.client3373897.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The points under a gallery, the current picture's one filled.
 */
public class PointPageView extends TextView {
	public int pageCount;

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageIndex(int index) {
		StringBuilder points = new StringBuilder();
		// An index outside 0 to pageCount-1 leaves every dot hollow, and a pageCount of 0 sets
		// empty text.
		for (int i = 0; i < pageCount; i++)
			points.append(i == index ? '●' : '○');
		setText(points);
	}
}
