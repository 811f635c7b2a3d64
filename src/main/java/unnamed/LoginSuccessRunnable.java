/*
 * Runs on the UI thread after a successful login. It shows the server's message as a short toast
 * and then finishes the login view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3373897.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
	private LoginRunnable owner;
	private LoginResult result;
	
	LoginSuccessRunnable(LoginRunnable parent, LoginResult data) {
		this.owner = parent;
		this.result = data;
	}
	
	@Override
	public final void run () {
		Toast.makeText(WeShopLoginView.getActivity(this.owner.owner.view), this.result.statusInfo.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(this.owner.owner.view).finish();
	}
}
