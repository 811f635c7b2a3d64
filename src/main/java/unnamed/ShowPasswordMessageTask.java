package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message for a password change, posted to the screen's handler.
 */
final class ShowPasswordMessageTask implements Runnable
{
	private ChangePasswordTask parent;
	private String message;

	ShowPasswordMessageTask(ChangePasswordTask parent, String message)
	{
		this.parent = parent;
		this.message = message;
	}

	@Override
	public final void run()
	{
		Toast.makeText(parent.owner.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
