/*
 * Shows an exception's message as a long toast in the action view's activity.
 * CatalogSpinnerListener posts it to the UI thread when a catalog fetch throws.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3373897.view.ActionView;

final class ErrorToastRunnable implements Runnable
{
	private CatalogSpinnerListener parent;
	private Exception error;

	ErrorToastRunnable(CatalogSpinnerListener parent, Exception error)
	{
		this.parent = parent;
		this.error = error;
	}

	@Override
	public final void run()
	{
		Toast.makeText(ActionView.getActivity(this.parent.actionView), this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
