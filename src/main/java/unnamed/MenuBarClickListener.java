/*
 * Click handler that hides the menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;

	public MenuBarClickListener(BaseMenuBar bar) {
		menuBar = bar;
	}

	@Override
	public final void onClick(View v) {
		menuBar.hide();
	}
}
