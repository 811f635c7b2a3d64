/*
 * Opens a form item's image in a separate dialog screen when its preview is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.ImageViewDialogActivity;
import cn.ralrotra.client3373897.view.ActionView;

public final class ImagePreviewClickListener implements View.OnClickListener 
{
	private ActionView actionView;
	private ActionFormItem item;

	public ImagePreviewClickListener(ActionView actionView, ActionFormItem item)
	{
		this.actionView = actionView;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
		// The screen receives only the item's sourceId under "SourceID", and is started without
		// expecting a result.
		intent.putExtra("SourceID", this.item.sourceId);
		ActionView.getActivity(this.actionView).startActivity(intent);
	}
}
