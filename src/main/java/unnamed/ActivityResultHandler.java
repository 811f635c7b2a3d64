/*
 * Passes activity results to the action view, and holds them while its form is still being built.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3373897.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener
{
	private ActionView actionView;

	public ActivityResultHandler(ActionView actionView)
	{
		this.actionView = actionView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any result code other than -1, which is Activity.RESULT_OK, is dropped.
		if (resultCode != -1)
			return;
		if (!ActionView.isFormBuilt(this.actionView))
		{
			// Only one result is held, so a second result before the build ends replaces the
			// first. ActionViewBuilder replays it once the form is built.
			ActionView.setPendingRequestCode(this.actionView, requestCode);
			ActionView.setPendingResultCode(this.actionView, resultCode);
			ActionView.setPendingResultData(this.actionView, data);
			ActionView.setPendingResult(this.actionView, Boolean.valueOf(true));
		}
		else
		{
			ActionView.setPendingResult(this.actionView, Boolean.valueOf(false));
			this.actionView.onActivityResult(requestCode, resultCode, data);
		}
	}
}
