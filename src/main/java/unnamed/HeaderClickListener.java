package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.BaseActivity;

/**
 * Opens the page a detail's author, commenter or header row names. Nothing happens without an action.
 */
final class HeaderClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem action;
	HeaderClickListener(BaseActivity activity, ActionItem action){
		this.activity = activity;
		this.action = action;
	}
	@Override
	public final void onClick(View v) {
		if (action != null)
			ActionLauncher.launch(activity, action, null);
	}
}
