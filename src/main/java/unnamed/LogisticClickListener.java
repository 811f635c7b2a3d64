/*
 * Selects one logistics tab. It clears the selected flag on every item, marks the clicked action
 * and redraws the tabs. It then starts LogisticLoadRunnable on a new thread to load that action's
 * data.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopLogisticView;

import java.util.List;

public final class LogisticClickListener implements View.OnClickListener {
	final WeShopLogisticView view;
	private List items;
	final ActionItem action;
	
	public LogisticClickListener(WeShopLogisticView view, List items, ActionItem action) {
		this.view = view;
		this.items = items;
		this.action = action;
	}

	@Override
	final public void onClick(View v) {
		for (int i = 0; i < this.items.size(); i++) {
			((ActionItem) this.items.get(i)).selected = false;
		}
		
		this.action.selected = true;
		this.view.showTabs(this.items, WeShopLogisticView.getTabLayout(this.view));
		
		(new Thread(new LogisticLoadRunnable(this))).start();
	}
}
