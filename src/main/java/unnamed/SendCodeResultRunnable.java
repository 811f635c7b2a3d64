package unnamed;

import cn.ralrotra.client3373897.view.WeShopLoginView;

/**
 * Shows the server's message for a failed code request on the UI thread.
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
