package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Remembers which quantity field was touched, so that it keeps the focus when the rows are bound
 * again.
 */
final class OrderCartTouchListener implements View.OnTouchListener {
	private OrderCartAdapter adapter;
	private int position;

	OrderCartTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.adapter.focusedPosition = this.position;
		return false;
	}
}
