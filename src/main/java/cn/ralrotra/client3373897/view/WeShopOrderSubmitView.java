/*
 * Shows an order before payment: the order number, a coupon list that fills the spare height, the
 * running total and a pay button. setData seeds the total from the goods amount, prints it to two
 * decimals, and then passes the view and result to OrderSubmitCallbackHolder.apply. The static
 * helpers let the coupon adapter and callback classes change the total, discount and fee and reach
 * the total view. These helpers do not redraw anything, so callers must set the total view's text
 * themselves. The pay button sends the order id and pay types to ActionLauncher.
 */
package cn.ralrotra.client3373897.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.OrderSubmitAdapter;
import unnamed.OrderSubmitCallbackHolder;
import unnamed.OrderSubmitResult;

/**
 * 订单确认: an order before payment: its coupons, and the total of its goods less the selected
 * discount plus the shipping fee; the pay button pays it.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	private BaseActivity activity;
	private OrderSubmitResult orderResult;
	/**
	 * Seeded by setData; after that it changes only through addToTotal and subtractFromTotal.
	 */
	private double total;
	/**
	 * Stays 0 until setDiscountAmount is called; nothing in this class adds it to the total.
	 */
	private double discountAmount;
	private double feeAmount;
	private TextView totalView;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Each call appends a further set of children, and nothing is removed first.
	 */
	public void setData(final BaseActivity activity, final OrderSubmitResult result) {
		this.activity = activity;
		TextView order = new TextView(activity);
		order.setText(activity.getString(R.string.pay_order, result.orderId));
		addView(order);
		ListView coupons = new ListView(activity);
		coupons.setId(R.id.order_submit_coupons);
		coupons.setAdapter(new OrderSubmitAdapter(this, activity, result.discountInfo.coupons));
		// Height 0 with weight 1 gives the coupon list whatever height the order line, the total
		// and the pay button leave.
		addView(coupons, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		totalView = new TextView(activity);
		totalView.setId(R.id.order_submit_total);
		addView(totalView);
		total = result.goods;
		// Goods of 12.5 show as "¥12.50"; String.format here uses the default locale's number
		// format.
		totalView.setText(getCurrencySymbol(this) + String.format("%.2f", total));
		// Runs after totalView and total exist, so the holder can read and change them through the
		// static helpers.
		OrderSubmitCallbackHolder.apply(this, result);
		Button pay = new Button(activity);
		pay.setText(R.string.pay_alipay);
		pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActionItem item = new ActionItem();
				item.actionType = 200003;
				// For order id 123 the parameter is "TID=123".
				item.actionParam = "TID=" + result.orderId;
				item.payTypeList = result.payTypes;
				// The click uses the result captured by setData, not the orderResult field.
				ActionLauncher.launch(activity, item, null);
			}
		});
		addView(pay);
	}

	/**
	 * setData never stores its result here; this helper is the only writer of orderResult.
	 */
	public static void setOrderResult(WeShopOrderSubmitView view, OrderSubmitResult result) {
		view.orderResult = result;
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	public static void subtractFromTotal(WeShopOrderSubmitView view, double amount) {
		// With total 100, subtracting a 15 discount and adding an 8 fee gives 93; the shown text
		// stays the same until someone updates getTotalView.
		view.total -= amount;
	}

	public static void addToTotal(WeShopOrderSubmitView view, double amount) {
		view.total += amount;
	}

	public static double getDiscountAmount(WeShopOrderSubmitView view) {
		return view.discountAmount;
	}

	public static void setDiscountAmount(WeShopOrderSubmitView view, double amount) {
		view.discountAmount = amount;
	}

	public static double getFeeAmount(WeShopOrderSubmitView view) {
		return view.feeAmount;
	}

	public static void setFeeAmount(WeShopOrderSubmitView view, double amount) {
		view.feeAmount = amount;
	}

	public static TextView getTotalView(WeShopOrderSubmitView view) {
		return view.totalView;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		// Returns the yuan sign whatever view is passed.
		return "¥";
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		// Passes the message to the activity with null as the second argument; the view is not
		// used.
		activity.showMessage(message, null);
	}
}
