/*
 * On refresh, shows the message of the action group it was built with through the view's activity,
 * and does nothing when that message is null.
 */
package unnamed;

import cn.ralrotra.client3373897.view.ActionView;

public final class ActionResultCallback implements ActionCallback
{
	private ActionGroup result;
	private ActionView actionView;

	public ActionResultCallback(ActionView actionView, ActionGroup result)
	{
		this.actionView = actionView;
		this.result = result;
	}

	@Override
	public final void refresh()
	{
		if (this.result.message == null)
			return;
		ActionView.getActivity(this.actionView).showMessage(this.result.message, null);
	}
}
