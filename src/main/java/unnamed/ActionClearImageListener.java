/*
 * Clears the captured camera image from an action view when clicked.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3373897.view.ActionView;

public final class ActionClearImageListener implements View.OnClickListener
{
	private ActionView actionView;

	public ActionClearImageListener(ActionView actionView)
	{
		this.actionView = actionView;
	}

	@Override
	public final void onClick(View view)
	{
		// The stored camera URI is dropped first. Then the empty placeholder is shown and the
		// image container hidden, so only one of the two is visible.
		ActionView.setCameraUri(this.actionView, (Uri)null);
		ActionView.getEmptyView(this.actionView).setVisibility(View.VISIBLE);
		ActionView.getImageContainer(this.actionView).setVisibility(View.GONE);
	}
}
