/*
 * A tap builds an action item of type 237, titled with the order's title and with the parameter
 * OID= plus the order's id (OID=1024 for id 1024), and launches it.
 */
package unnamed;

import android.view.View;

/**
 * A tap on an order row opens the order's detail.
 */
public final class OrderItemClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderInfo order;

	OrderItemClickListener(OrderListAdapter adapter, OrderInfo order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 237;
		item.title = order.title;
		item.actionParam = "OID=" + order.id;
		ActionLauncher.launch(adapter.activity, item, null);
	}
}
