/*
 * A menu bar entry: a tap hides the menu bar, then launches the entry's action on the adapter's
 * activity with no extra argument.
 */
package unnamed;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {
	private MenuListAdapter adapter;
	private ActionItem item;

	MenuItemClickListener(MenuListAdapter listAdapter, ActionItem actionItem) {
		adapter = listAdapter;
		item = actionItem;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.hide();
		ActionLauncher.launch(adapter.activity, item, null);
	}
}
