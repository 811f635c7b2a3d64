package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.FileListActivity;
import cn.ralrotra.client3373897.view.ActionView;

/**
 * Opens FileListActivity to pick a file. The result returns to the view's activity under request
 * code 3.
 */
public final class ActionFileChooserListener implements View.OnClickListener 
{
	private ActionView actionView;

	public ActionFileChooserListener(ActionView paramActionView)
	{
		this.actionView = paramActionView;
	}

	@Override
	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(paramView.getContext(), FileListActivity.class);
		localIntent.putExtra("isExtends", true);
		ActionView.getActivity(this.actionView).startActivityForResult(localIntent, 3);
	}
}
