package unnamed;

import cn.ralrotra.client3373897.view.WeShopLoginView;

/**
 * Shows the message of a failed code request (the server's, or a network error) on the UI thread.
 */
final class SendCodeResultRunnable implements Runnable {
	private SendCodeRunnable owner;
	private ActionMenuData result;
	
	SendCodeResultRunnable(SendCodeRunnable parent, ActionMenuData data) {
		this.owner = parent;
		this.result = data;
	}
	
	@Override
	public final void run() {
		WeShopLoginView.showMessage(this.owner.owner.view, WeShopLoginView.getActivity(this.owner.owner.view), this.result.message);
	}
}
