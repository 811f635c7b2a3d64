package unnamed;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopOrderCartView;

final class CartSubmitErrorRunnable implements Runnable {
	
	private CartSubmitTask task;
	private CartSubmitResult result;
	
	CartSubmitErrorRunnable(CartSubmitTask task, CartSubmitResult result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		// Shows the server message of the failed submit, or a server error when there is no
		// result, posted to the UI handler by CartSubmitTask.
		WeShopOrderCartView.showMessage(task.parent.listener.view, WeShopOrderCartView.getActivity(task.parent.listener.view), result == null
				? WeShopOrderCartView.getActivity(task.parent.listener.view).getString(R.string.st_server_err) : result.status.message);
	}
	
}
