/*
 * Puts the search box into editing mode on a tap by showing the cursor, removing the hint and
 * taking the icon out of the layout. Scrolling or finishing input restores the idle look.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopAroundView;

public final class SearchBoxClickListener implements View.OnClickListener {

	public SearchBoxClickListener(WeShopAroundView view) {
		this.aroundView = view;
	}

	@Override
	public final void onClick(View view) {
		WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(true);
		WeShopAroundView.getSearchInput(this.aroundView).setHint(null);
		WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.GONE);
	}

	private WeShopAroundView aroundView;

}
