/*
 * Refresh callback that gives the grid's current items back to its adapter.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListGridImgTxtView;

public final class GridRefreshCallback implements ActionCallback {
	private CListGridImgTxtView view;

	public GridRefreshCallback(CListGridImgTxtView gridView) {
		view = gridView;
	}

	@Override
	public final void refresh() {
		CListGridImgTxtView.getAdapter(view).setItems(CListGridImgTxtView.getItems(view));
	}
}
