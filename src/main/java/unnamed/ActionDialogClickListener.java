/*
 * Routes a tap in a list dialog whose rows are the menu's action items, then an optional reload
 * row, then a closing row; each tap either launches an item, reloads the menu in the background,
 * or finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
	private ActionMenuData menuData;
	private CharSequence[] labels;

	public ActionDialogClickListener(ActionView view, ActionMenuData menuDataParam, CharSequence[] labelsParam) {
		actionView = view;
		menuData = menuDataParam;
		labels = labelsParam;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indexes below the item count launch that item; an index equal to the count reloads only
		// when reload is allowed; the last label closes. With 3 items and 5 labels, index 3
		// reloads and 4 closes; with reload disabled and 4 labels, index 3 closes.
		if (which < menuData.items.size())
			ActionLauncher.launch(ActionView.getActivity(actionView), (ActionItem) menuData.items.get(which), null);
		else if (which == menuData.items.size() && !menuData.reloadDisabled) {
			ActionView.getLoadingDialog(actionView).show();
			(new Thread(ActionView.getFetchRunnable(actionView))).start();
		} else if (which == labels.length - 1)
			ActionView.getActivity(actionView).finish();
	}
}
