package unnamed;

import cn.ralrotra.client3373897.view.WeShopMyOrderView;

public final class OrderLoadTask implements Runnable {

	final WeShopMyOrderView view;
	
	/** task to load a page of the order list */
	public OrderLoadTask(WeShopMyOrderView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		
		// Set here, but cleared here only when an exception is thrown.
		WeShopMyOrderView.setLoading(view, true);
		
		try {
			// Requests 20 orders for the page the view currently holds, with the list's filter.
			WeShopMyOrderView.setOrderResult(view, ApiClient.getOrderList(WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getActionParam(view), 20, WeShopMyOrderView.getPage(view)));
			
			// An unsuccessful status posts the server's message to the UI handler, and a
			// successful one goes to showOrders.
			if (!WeShopMyOrderView.getOrderResult(view).status.success)
				WeShopMyOrderView.getUiHandler(view).post(new OrderLoadRefusedRunnable(this));
			else
				WeShopMyOrderView.showOrders(view);
		} catch (Exception e) {
			e.printStackTrace();
			WeShopMyOrderView.setLoading(view, false);
			WeShopMyOrderView.getUiHandler(view).post(new OrderLoadErrorRunnable(this, e));
		}
	}

}
