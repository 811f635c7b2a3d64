package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3373897.view.WeShopOrderCartView;

/**
 * Takes a typed quantity into its cart row and the order's total; an empty or zero quantity is
 * not taken.
 */
final class OrderCartTextWatcher implements TextWatcher {
	private OrderCartAdapter adapter;
	private CartItem item;

	OrderCartTextWatcher(OrderCartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (s.toString().matches("[0-9]+") && Integer.parseInt(s.toString()) > 0) {
			this.item.count = Integer.parseInt(s.toString());
			WeShopOrderCartView.updateTotal(this.adapter.view);
		}
	}
}
