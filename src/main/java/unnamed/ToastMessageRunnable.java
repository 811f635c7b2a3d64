/*
 * Shows a server's failure message as a long toast in the action view's activity.
 * CatalogSpinnerListener posts it to the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3373897.view.ActionView;

final class ToastMessageRunnable implements Runnable
{
	private CatalogSpinnerListener parent;
	private String message;

	ToastMessageRunnable(CatalogSpinnerListener parent, String message)
	{
		this.parent = parent;
		this.message = message;
	}

	@Override
	public final void run()
	{
		Toast.makeText(ActionView.getActivity(this.parent.actionView), this.message, Toast.LENGTH_LONG).show();
	}
}
