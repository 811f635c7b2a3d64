/*
 * Forwards a click on one of the form's buttons to the action view, along with that button's
 * action item and the form items list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements View.OnClickListener
{
	private ArrayList formItems;
	private ActionViewBuilder owner;
	private ActionItem item;

	ActionButtonClickListener(ActionViewBuilder actionViewBuilder, ActionItem actionItem, ArrayList formItems)
	{
		this.owner = actionViewBuilder;
		this.item = actionItem;
		this.formItems = formItems;
	}

	@Override
	public final void onClick(View view)
	{
		// The context comes from the clicked view. The list is the same one the builder read from
		// the action group.
		ActionView.handleButtonClick(this.owner.actionView, view.getContext(), this.item, this.formItems);
	}
}
