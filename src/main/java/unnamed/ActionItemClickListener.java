/*
 * Click handler that performs the first item of one action group through the owning action view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.ActionView;

public final class ActionItemClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionGroup group;

	public ActionItemClickListener(ActionView view, ActionGroup actionGroup) {
		actionView = view;
		group = actionGroup;
	}

	@Override
	public final void onClick(View v) {
		// The group must hold at least one item; the group id comes from the view's current menu
		// data, not from the group itself.
		ActionView.performAction(actionView, ActionView.getActivity(actionView), (ActionItem) group.items.get(0), ActionView.getActionMenuData(actionView).groupId);
	}
}
