package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client3373897.view.WeShopSelectCityView;

/**
 * Listener for click events in select city view
 */
final class CityItemClickListener implements View.OnClickListener {
	final CityListAdapter adapter;
	final int position;

	CityItemClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		WeShopSelectCityView.getProgressDialog(adapter.view).show();
		// If selected a city of the current level (not a row of a previous level)
		if (position >= WeShopSelectCityView.getLevel(adapter.view)) {
			// If there are more levels to select from API
			if (WeShopSelectCityView.getLevel(adapter.view) < 2) {
				// At levels 0 and 1 the children of the tapped city are fetched on a new thread. A
				// pick at level 2 ends the selection.
				new Thread(new CitySelectTask(this)).start();
			} else {
				// Appended so the returned preCity list holds the full path, with earlier levels
				// first.
				WeShopSelectCityView.getSelectedCities(adapter.view).add(adapter.cities.get(position));

				// Returns the current level of selections
				Intent resultData = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getSelectedCities(adapter.view));
				resultData.putExtras(bundle);
				// Each earlier level's SelectCityResultListener forwards result 10000 unchanged.
				WeShopSelectCityView.getActivity(adapter.view).setResult(10000, resultData);
				WeShopSelectCityView.getActivity(adapter.view).finish();
			}
		} else {
			// If selected a row of a previous level
			if (position == 1) {
				// Go back one level
				WeShopSelectCityView.getActivity(adapter.view).finish();
			} else if (position == 0) {
				// Go back to the first level
				if (WeShopSelectCityView.getLevel(adapter.view) == 2) {
					// Let the previous level close as well
					WeShopSelectCityView.getActivity(adapter.view).setResult(10001);
				}
				// At level 1, row 0 is the only earlier row, so finishing is enough to return to
				// the first level.
				WeShopSelectCityView.getActivity(adapter.view).finish();
			}
		}

		WeShopSelectCityView.getProgressDialog(adapter.view).dismiss();
	}
}
