/*
 * Refresh callback that asks the full list view to redraw itself through its static refresh
 * method.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListFullView;

public final class FullViewRefreshCallback implements ActionCallback {
	private CListFullView view;

	public FullViewRefreshCallback(CListFullView listView) {
		view = listView;
	}

	@Override
	public final void refresh() {
		CListFullView.refreshView(view);
	}
}
