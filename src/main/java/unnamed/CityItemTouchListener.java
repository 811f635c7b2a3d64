package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopSelectCityView;

/**
 * Gives rows pressed feedback, and on release restores the color CityListAdapter.getView gave the
 * row.
 */
final class CityItemTouchListener implements View.OnTouchListener {
	private CityListAdapter adapter;
	private int position;

	CityItemTouchListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * 0 is ACTION_DOWN and 2 is ACTION_MOVE. Moves keep the gray, while UP, CANCEL and any other
	 * action restore the row color.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Change background according to event type
		if (event.getAction() == 0) {
			// When the finger is just touching the screen
			v.setBackgroundColor(v.getResources().getColor(R.color.gray));
		} else if (event.getAction() != 2) {
			// When the finger is no longer over the screen
			switch (WeShopSelectCityView.getLevel(adapter.view)) {
				// These colors must match the switch in CityListAdapter.getView, or a row changes
				// color after a tap.
				case 1:
					// City level 1
					if (position == 0)
						v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.view).getString(R.color.green)));
					else
						v.setBackgroundColor(Color.WHITE);
					break;
				case 2:
					// City level 2
					if (position == 0)
						v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.view).getString(R.color.green)));
					else if (position == 1)
						v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.view).getString(R.color.green).replace("#ff", "#7f")));
					else
						v.setBackgroundColor(Color.WHITE);
					break;
				default:
					// Other levels
					v.setBackgroundColor(Color.WHITE);
					break;
			}
		}
		// Do not return true! Or the onClick listener will be ignored!
		return false;
	}
}
