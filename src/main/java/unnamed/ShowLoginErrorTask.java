package unnamed;

import android.widget.Toast;

/**
 * Shows an exception's message as a long toast, posted to the login screen's handler.
 */
final class ShowLoginErrorTask implements Runnable
{
	private LoginTask parent;
	private Exception error;

	ShowLoginErrorTask(LoginTask parent, Exception error)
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
