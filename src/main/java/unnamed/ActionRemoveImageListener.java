/*
 * Removes the file image chosen for an action view by clearing its stored file URI, setting the
 * preview bitmap to null and hiding the preview layout.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3373897.view.ActionView;

public final class ActionRemoveImageListener implements View.OnClickListener 
{
	private ActionView actionView;

	public ActionRemoveImageListener(ActionView actionView)
	{
		this.actionView = actionView;
	}

	@Override
	public final void onClick(View view)
	{
		ActionView.setFileUri(this.actionView, (Uri)null);
		ActionView.getImagePreview(this.actionView).imageView.setImageBitmap(null);
		ActionView.getImagePreview(this.actionView).imageLayout.setVisibility(View.GONE);
	}
}
