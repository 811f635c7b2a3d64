/*
 * Opens the file list screen so the user can pick a file for the action view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.FileListActivity;
import cn.ralrotra.client3373897.view.ActionView;

public final class ActionFileChooserListener implements View.OnClickListener 
{
	private ActionView actionView;

	public ActionFileChooserListener(ActionView actionView)
	{
		this.actionView = actionView;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(view.getContext(), FileListActivity.class);
		// It is started for a result with request code 3, while CameraCaptureListener uses 1, so
		// the two results reach onActivityResult with different codes.
		intent.putExtra("isExtends", true);
		ActionView.getActivity(this.actionView).startActivityForResult(intent, 3);
	}
}
