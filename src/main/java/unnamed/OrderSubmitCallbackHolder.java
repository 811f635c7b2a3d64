package unnamed;

import cn.ralrotra.client3373897.view.WeShopOrderSubmitView;

/**
 * Hands a confirmed order's prices to OrderSubmitPriceUpdater for the submit view.
 */
public final class OrderSubmitCallbackHolder {
	/** The task whose view takes the prices. */
	static final class Task {
		final WeShopOrderSubmitView view;

		Task(WeShopOrderSubmitView view) {
			this.view = view;
		}
	}

	final Task task;

	OrderSubmitCallbackHolder(WeShopOrderSubmitView view) {
		this.task = new Task(view);
	}

	/** Puts the result's discount and fee into the view's total, on the view's thread. */
	public static void apply(WeShopOrderSubmitView view, OrderSubmitResult result) {
		new OrderSubmitPriceUpdater(new OrderSubmitCallbackHolder(view), result).run();
	}
}
