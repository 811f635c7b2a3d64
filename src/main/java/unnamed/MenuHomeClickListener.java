/*
 * Menu row handler that closes the menu bar and returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.main;

final class MenuHomeClickListener implements View.OnClickListener {
	private MenuListAdapter adapter;
	
	MenuHomeClickListener(MenuListAdapter listAdapter) {
		adapter = listAdapter;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.menuBar.hide();
		Intent intent = new Intent(adapter.activity, main.class);
		// CLEAR_TOP together with SINGLE_TOP reuses an existing main activity on the back stack
		// and finishes the activities above it, instead of starting a new instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
	}
}
