/*
 * A tap hides the menu bar and starts the local settings screen, which is named by a class-name
 * string, so renaming that class is not caught when compiling.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class MenuSettingsClickListener implements View.OnClickListener {
	private MenuListAdapter adapter;

	MenuSettingsClickListener(MenuListAdapter listAdapter) {
		adapter = listAdapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.hide();
		adapter.activity.startActivity(new Intent().setClassName(adapter.activity, "cn.ralrotra.client3373897.LocalSettingsActivity"));
	}
}
