/*
 * Posted to the UI handler when the order list response reports failure; it shows that response's
 * status message.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopMyOrderView;

final class OrderLoadRefusedRunnable implements Runnable {
	
	private OrderLoadTask task;
	
	OrderLoadRefusedRunnable(OrderLoadTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.showMessage(task.view, WeShopMyOrderView.getActivity(task.view), WeShopMyOrderView.getOrderResult(task.view).status.message);
	}
	
}
