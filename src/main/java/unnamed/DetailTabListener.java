/*
 * Switches the detail page to its first tab, index 0, on each click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

public final class DetailTabListener implements View.OnClickListener {
	private WeShopDetailPageView view;
	
	public DetailTabListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.setTab(0);
	}
}
