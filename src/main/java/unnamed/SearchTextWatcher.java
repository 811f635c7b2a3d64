/*
 * Watches the search box. When the box becomes empty, it clears the keyword, resets to page 1,
 * empties the shop list and starts the load task on a new thread, which brings back the unfiltered
 * shops.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3373897.view.WeShopAroundView;

public final class SearchTextWatcher implements TextWatcher {

	public SearchTextWatcher(WeShopAroundView view) {
		this.aroundView = view;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// an emptied search box reloads the unfiltered list
		if (s.length() <= 0) {
			WeShopAroundView.setKeyword(this.aroundView, "");
			WeShopAroundView.setPageIndex(this.aroundView, 1);
			// Emptying the list before the thread starts means the page-1 result begins a fresh
			// list.
			WeShopAroundView.getShops(this.aroundView).clear();
			new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
		}
	}

	private WeShopAroundView aroundView;
}
