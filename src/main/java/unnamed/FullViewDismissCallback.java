/*
 * Hide callback that hands the hide request straight to the full list view's static hide method.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListFullView;

public final class FullViewDismissCallback implements HideCallback {
	private CListFullView view;

	public FullViewDismissCallback(CListFullView listView) {
		view = listView;
	}

	@Override
	public final void onHide() {
		CListFullView.hideView(view);
	}
}
