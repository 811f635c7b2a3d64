/*
 * Click handler that opens the image dialog activity for one form item, passing only the item's
 * source id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.ImageViewDialogActivity;
import cn.ralrotra.client3373897.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionFormItem action;

	public ImageViewClickListener(ActionView view, ActionFormItem actionItem) {
		actionView = view;
		action = actionItem;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		// The dialog activity receives nothing but this id under the SourceID key, so it has to
		// look up the image itself.
		intent.putExtra("SourceID", action.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}
}
