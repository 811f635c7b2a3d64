package unnamed;

import android.widget.TextView;

/**
 * Caches a city row's name view.
 */
final class CityViewHolder {
	TextView nameView;

	CityViewHolder(CityListAdapter adapter, byte unused) {
	}
}
