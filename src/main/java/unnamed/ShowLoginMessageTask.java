package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message for a refused login, posted to the login screen's handler.
 */
final class ShowLoginMessageTask implements Runnable
{
	private LoginTask parent;
	private LoginResponse response;

	ShowLoginMessageTask(LoginTask parent, LoginResponse response)
	{
		this.parent = parent;
		this.response = response;
	}

	@Override
	public final void run()
	{
		Toast.makeText(parent.owner.owner.activity, response.result.message, Toast.LENGTH_LONG).show();
	}
}
