/*
 * Starts an action item's action when its row is clicked, choosing the launch call by the item's
 * action type.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.main;

final class ActionClickListener implements View.OnClickListener
{
	private ActionItem actionItem;
	private ActionAdapter adapter;

	ActionClickListener(ActionAdapter adapter, ActionItem actionItem)
	{
		this.adapter = adapter;
		this.actionItem = actionItem;
	}

	@Override
	public final void onClick(View view)
	{
		// Type 250 falls through to the final branch, which makes the same plain launch as every
		// type other than 260.
		if ((this.actionItem.actionType != 250) && (this.actionItem.actionType != 260))
		{
			ActionLauncher.launch(this.adapter.context, this.actionItem, null);
		}
		else if (this.actionItem.actionType == 260)
		{
			// Type 260 launches only when the network is available, with the value "1" if the
			// settings are enabled and "0" otherwise. With no network the click does nothing.
			if (DisplayUtil.isNetworkAvailable(this.adapter.context))
			{
				if (main.getSettings(this.adapter.activity).enabled)
					ActionLauncher.launchWithValue(this.adapter.activity, this.actionItem, "1", null, null);
				else
					ActionLauncher.launchWithValue(this.adapter.activity, this.actionItem, "0", null, null);
			}
		}
		else
		{			
			ActionLauncher.launch(this.adapter.context, this.actionItem, null);
		}
	}
}
