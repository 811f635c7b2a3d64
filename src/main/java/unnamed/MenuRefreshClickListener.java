/*
 * Menu row handler that runs the menu bar's refresh task when one has been set, and otherwise does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.BaseMenuBar;

final class MenuRefreshClickListener implements View.OnClickListener {
	private MenuListAdapter adapter;
	
	MenuRefreshClickListener(MenuListAdapter listAdapter) {
		adapter = listAdapter;
	}
	
	@Override
	public final void onClick(View v) {
		// A null refresh task makes the tap do nothing.
		if (BaseMenuBar.getRefreshTask(adapter.menuBar) != null)
			BaseMenuBar.getRefreshTask(adapter.menuBar).refresh();
	}
}
