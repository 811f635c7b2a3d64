/*
 * Hides the soft keyboard for the code field, then starts LoginRunnable on a new thread, so the
 * network login runs off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
	final WeShopLoginView view;
	
	public PhoneLoginClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopLoginView.getInputManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeEdit(this.view).getWindowToken(), 0);
		(new Thread(new LoginRunnable(this))).start();
	}
}
