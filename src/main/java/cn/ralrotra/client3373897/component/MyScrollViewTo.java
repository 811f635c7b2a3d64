package cn.ralrotra.client3373897.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import unnamed.ScrollToHandler;

/**
 * A scroll view that its ScrollToHandler moves in steps of its speed, one every 5 ms, while
 * scrolling is on.
 */
public class MyScrollViewTo extends ScrollView {
	private int offset;
	private int speed;
	private boolean scrolling;
	private final ScrollToHandler handler = new ScrollToHandler(this);

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Starts the steps from the given offset; scrolling stays on until stopScroll. */
	public void startScroll(int offset, int speed) {
		this.offset = offset;
		this.speed = speed;
		scrolling = true;
		handler.sendEmptyMessage(0);
	}

	public void stopScroll() {
		scrolling = false;
	}

	public static int getOffset(MyScrollViewTo view) {
		return view.offset;
	}

	public static int getSpeed(MyScrollViewTo view) {
		return view.speed;
	}

	public static void setOffset(MyScrollViewTo view, int offset) {
		view.offset = offset;
	}

	public static void setSpeed(MyScrollViewTo view, int speed) {
		view.speed = speed;
	}

	public static boolean isScrolling(MyScrollViewTo view) {
		return view.scrolling;
	}

	public static View getScrollView(MyScrollViewTo view) {
		return view;
	}
}
