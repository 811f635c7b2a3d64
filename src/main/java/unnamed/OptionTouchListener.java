package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3373897.R;

/**
 * Highlights an options row while it is pressed; the click still goes to the row's listener.
 */
final class OptionTouchListener implements View.OnTouchListener {
	private OptionListAdapter host;
	private int position;

	OptionTouchListener(OptionListAdapter host, int position) {
		this.host = host;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.color.highlight);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setBackgroundResource(R.color.transparent);
		}
		return false;
	}
}
