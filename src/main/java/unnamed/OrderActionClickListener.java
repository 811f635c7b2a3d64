package unnamed;

import android.view.View;

/**
 * The first button of an order row: takes the order's first action.
 */
public final class OrderActionClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderInfo order;

	OrderActionClickListener(OrderListAdapter adapter, OrderInfo order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, (ActionItem) order.actions.get(0), null);
	}
}
