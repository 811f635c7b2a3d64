package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.ImageViewDialogActivity;
import cn.ralrotra.client3373897.view.ActionView;

/**
 * Opens ImageViewDialogActivity for a form item, passing its sourceId as "SourceID".
 */
public final class ImagePreviewClickListener implements View.OnClickListener 
{
	private ActionView actionView;
	private ActionFormItem item;

	public ImagePreviewClickListener(ActionView paramActionView, ActionFormItem paramActionFormItem)
	{
		this.actionView = paramActionView;
		this.item = paramActionFormItem;
	}

	@Override
	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
		localIntent.putExtra("SourceID", this.item.sourceId);
		ActionView.getActivity(this.actionView).startActivity(localIntent);
	}
}
