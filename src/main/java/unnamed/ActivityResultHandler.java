package unnamed;

import android.content.Intent;

import cn.ralrotra.client3373897.view.ActionView;

/**
 * Passes activity results on to an ActionView, holding them back while its delivered flag is
 * false.
 */
public final class ActivityResultHandler implements ActivityResultListener
{
	private ActionView actionView;

	public ActivityResultHandler(ActionView paramActionView)
	{
		this.actionView = paramActionView;
	}

	@Override
	public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
	{
		// Only RESULT_OK (-1) is handled. Cancelled or failed results are dropped.
		if (paramInt2 != -1)
			return;
		if (!ActionView.isFormBuilt(this.actionView))
		{
			// The result is stored as pending. ActionViewBuilder replays it after building the
			// form.
			ActionView.setPendingRequestCode(this.actionView, paramInt1);
			ActionView.setPendingResultCode(this.actionView, paramInt2);
			ActionView.setPendingResultData(this.actionView, paramIntent);
			ActionView.setPendingResult(this.actionView, Boolean.valueOf(true));
		}
		else
		{
			ActionView.setPendingResult(this.actionView, Boolean.valueOf(false));
			this.actionView.onActivityResult(paramInt1, paramInt2, paramIntent);
		}
	}
}
