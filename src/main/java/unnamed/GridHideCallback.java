/*
 * Hide callback that forwards to the image grid view's static hide method.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListGridImgTxtView;

public final class GridHideCallback implements HideCallback {
	private CListGridImgTxtView view;

	public GridHideCallback(CListGridImgTxtView gridView) {
		view = gridView;
	}

	@Override
	public final void onHide() {
		CListGridImgTxtView.hideView(view);
	}
}
