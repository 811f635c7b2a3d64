/*
 * Hide callback that forwards straight to the full list view's static hide method.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListFullView;

public final class FullViewHideCallback implements HideCallback {
	private CListFullView view;

	public FullViewHideCallback(CListFullView listView) {
		view = listView;
	}

	@Override
	public final void onHide() {
		CListFullView.hideView(view);
	}
}
