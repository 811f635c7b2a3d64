/*
 * Applies a loaded page of orders to the order list. It sets the footer state, appends the new
 * orders to the view's list, and either notifies the existing adapter or creates and attaches a
 * new OrderListAdapter. Finally it clears the loading flag.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopMyOrderView;

import java.util.ArrayList;

/**
 * refresh OrderListView for WeShopMyOrderView
 * */
public final class OrderListUpdater implements Runnable {

	private WeShopMyOrderView view;
	
	public OrderListUpdater(WeShopMyOrderView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// A full page of 20 offers the next one at the footer; a shorter page is the last.
		((ListFooterView) WeShopMyOrderView.getLoadingFooter(view)).setState(WeShopMyOrderView.getOrderResult(view).orders.size() >= 20 ? 3 : 0);
	
		if (WeShopMyOrderView.getOrderResult(view).orders.size() > 0) {
			for (OrderInfo oi : (ArrayList<OrderInfo>) WeShopMyOrderView.getOrderResult(view).orders)
				WeShopMyOrderView.getOrders(view).add(oi);

			// Pages above 1 reuse the adapter over the grown list; otherwise a new adapter is
			// built over the same orders list.
			if (WeShopMyOrderView.getPage(view) > 1){
				WeShopMyOrderView.getOrderAdapter(view).items = WeShopMyOrderView.getOrders(view);
				WeShopMyOrderView.getOrderAdapter(view).notifyDataSetChanged();
			}else{
				WeShopMyOrderView.setOrderAdapter(view, new OrderListAdapter(view, WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getAdapterConfig(view), WeShopMyOrderView.getOrders(view)));
				WeShopMyOrderView.getOrderListView(view).setAdapter(WeShopMyOrderView.getOrderAdapter(view));
			}
		}

		WeShopMyOrderView.setLoading(view, false);
	}
	
}
