package unnamed;

import android.view.MotionEvent;

/**
 * Told of each touch that reaches a content layout.
 */
public interface TouchCallback {
	void onTouchEvent(MotionEvent event);
}
