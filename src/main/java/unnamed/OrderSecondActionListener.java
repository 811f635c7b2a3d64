package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3373897.R;

/**
 * The second button of an order row (e.g. confirm receipt): asks first, then takes the action.
 */
public final class OrderSecondActionListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderInfo order;

	OrderSecondActionListener(OrderListAdapter adapter, OrderInfo order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.dialog_title)
				.setMessage(((ActionItem) order.actions.get(1)).title + "?")
				.setPositiveButton(R.string.ok, new ConfirmOrderClickListener(this))
				.setNegativeButton(R.string.cancel, new CancelDialogListener(adapter.view)).show();
	}
}
