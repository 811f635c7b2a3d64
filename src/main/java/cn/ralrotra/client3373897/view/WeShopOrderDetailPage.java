/*
 * Builds an order detail page from an OrderDetailResult: one text block for the order's lines and
 * a row of buttons, one per action. setData stores the activity and the detail, installs a result
 * listener on the activity and draws the page. A loader on another thread can swap the detail with
 * setDetail and then call onDetailLoaded, which redraws on the main thread. The static accessors
 * let the listener and task classes created here reach the page's fields. setData must run before
 * any redraw, because show reads detail directly.
 */
package cn.ralrotra.client3373897.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.OrderDetailActionListener;
import unnamed.OrderDetailActivityResultListener;
import unnamed.OrderDetailConfirmListener;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailResult;
import unnamed.OrderDetailSkipListener;
import unnamed.OrderProduct;

/**
 * 订单详情: the order's title, state, price and products, its complaint, and a button per action.
 * Back from pay or complaint the detail reloads.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private OrderDetailResult detail;
	/**
	 * Bound to the main looper, so anything posted through it runs on the UI thread whichever
	 * thread posts it.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * One task instance per page, created with the page; getLoadTask hands out this same instance
	 * each time.
	 */
	private Runnable loadTask = new OrderDetailLoadTask(this);
	private TextView infoView;
	private LinearLayout actionLayout;

	public WeShopOrderDetailPage(Context context) {
		super(context);
		setOrientation(VERTICAL);
		infoView = new TextView(context);
		addView(infoView);
		actionLayout = new LinearLayout(context);
		addView(actionLayout);
	}

	public void setData(BaseActivity activity, OrderDetailResult detail) {
		this.activity = activity;
		this.detail = detail;
		// Replaces any result listener the activity already had, so only the page most recently
		// bound to that activity receives results.
		activity.activityResultListener = new OrderDetailActivityResultListener(this);
		show();
	}

	/** Called on the loading thread; the page is redrawn on the UI thread. */
	public void onDetailLoaded() {
		// The redraw is posted rather than called directly because show changes infoView and
		// actionLayout, and this method runs on the loading thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				show();
			}
		});
	}

	private void show() {
		// For two products A and B and a complaint X, the text runs over six lines: title, status
		// text, formatted price, A, B, X.
		StringBuilder text = new StringBuilder(detail.order.title + "\n" + detail.order.statusText + "\n" + detail.order.price.format());
		for (Object product : detail.order.products)
			text.append("\n").append(((OrderProduct) product).name);
		// An empty complaint adds no line.
		if (detail.argue.length() > 0)
			text.append("\n").append(detail.argue);
		infoView.setText(text);
		// Clearing the buttons first makes repeated redraws replace them instead of adding
		// duplicates.
		actionLayout.removeAllViews();
		for (int i = 0; i < detail.actions.size(); i++) {
			ActionItem action = (ActionItem) detail.actions.get(i);
			Button button = new Button(getContext());
			button.setText(action.title);
			// The listener depends only on position: the first button acts on its action, the
			// second gets a skip listener that is not given its action, and every later button
			// gets a confirm listener with its action. Reordering the actions changes what each
			// button does.
			if (i == 0)
				button.setOnClickListener(new OrderDetailActionListener(this, action));
			else if (i == 1)
				button.setOnClickListener(new OrderDetailSkipListener(this));
			else
				button.setOnClickListener(new OrderDetailConfirmListener(this, action));
			actionLayout.addView(button);
		}
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage p) {
		return p.activity;
	}

	public static OrderDetailResult getDetail(WeShopOrderDetailPage p) {
		return p.detail;
	}

	public static void setDetail(WeShopOrderDetailPage p, OrderDetailResult detail) {
		p.detail = detail;
	}

	public static Handler getHandler(WeShopOrderDetailPage p) {
		return p.handler;
	}

	public static Runnable getLoadTask(WeShopOrderDetailPage p) {
		return p.loadTask;
	}

	public static void showMessage(WeShopOrderDetailPage p, BaseActivity activity, String message) {
		// Built on the activity passed in rather than the page's field; the OK button's dismiss
		// listener is given the page.
		new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, new OrderDetailDismissListener(p)).show();
	}
}
