/*
 * Posted to the UI handler when loading orders throws; it shows the exception's message through
 * the order view's showMessage.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {
	
	private OrderLoadTask task;
	private Exception e;
	
	OrderLoadErrorRunnable(OrderLoadTask task, Exception e) {
		this.task = task;
		this.e = e;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.showMessage(task.view, WeShopMyOrderView.getActivity(task.view), e.getMessage());
	}
	
}
