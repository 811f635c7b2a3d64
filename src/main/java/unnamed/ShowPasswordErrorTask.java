package unnamed;

import android.widget.Toast;

/**
 * Shows an exception's message as a long toast, posted to the screen's handler.
 */
final class ShowPasswordErrorTask implements Runnable
{
	private ChangePasswordTask parent;
	private Exception error;

	ShowPasswordErrorTask(ChangePasswordTask parent, Exception error)
	{
		this.parent = parent;
		this.error = error;
	}

	@Override
	public final void run()
	{
		Toast.makeText(parent.owner.owner.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
