/*
 * Runs on the UI thread after a refused phone login and shows the server's status message as a
 * short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3373897.view.WeShopLoginView;

final class LoginFailRunnable implements Runnable {
	private LoginRunnable owner;
	private LoginResult result;
	
	LoginFailRunnable(LoginRunnable parent, LoginResult data) {
		this.owner = parent;
		this.result = data;
	}
	
	@Override
	public final void run () {
		Toast.makeText(WeShopLoginView.getActivity(this.owner.owner.view), this.result.statusInfo.message, Toast.LENGTH_SHORT).show();
	}
}
