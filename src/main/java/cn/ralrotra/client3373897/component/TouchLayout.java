package cn.ralrotra.client3373897.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import unnamed.TouchCallback;

/**
 * The content area of a screen: tells a callback of every touch, and can be kept from paging
 * sideways while a child (a gallery) takes the swipes.
 */
public class TouchLayout extends FrameLayout {
	private TouchCallback callback;
	private boolean touchable = true;

	public TouchLayout(Context context) {
		super(context);
	}

	public void setOndispatchTouchEvent(TouchCallback callback) {
		this.callback = callback;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	public boolean isTouchable() {
		return touchable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (callback != null)
			callback.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}
}
