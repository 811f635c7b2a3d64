/*
 * Shows a paged order list under a header with the filter hint and a home button. setData stores
 * the activity and the action parameter, then runs an order list updater built with this view. The
 * XListView calls onLoadMore, which raises the page and starts an order load task on a new thread.
 * The loading flag, set from outside through setLoading, keeps a second load from starting.
 * Helpers read and write the orders, result, adapter and footer through the static accessors, and
 * showOrders(result) starts over from page 1 with an action's answer.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.component.XListView;
import unnamed.AdapterConfig;
import unnamed.ListFooterView;
import unnamed.LoadMoreListener;
import unnamed.MyOrderHomeClickListener;
import unnamed.OrderListAdapter;
import unnamed.OrderListResult;
import unnamed.OrderListUpdater;
import unnamed.OrderLoadTask;
import unnamed.OrderViewHelper;

/**
 * 我的订单: the hint of the filter, a home button and the order list, 20 orders a page; the next
 * page loads when the list's end shows.
 */
public class WeShopMyOrderView extends LinearLayout implements LoadMoreListener {
	private BaseActivity activity;
	private OrderListResult orderResult;
	private String actionParam;
	/**
	 * The order list shared by the updater and the adapter; showOrders clears it before a fresh
	 * first page.
	 */
	private ArrayList orders = new ArrayList();
	/**
	 * Null until a helper installs one through setOrderAdapter, which is why showOrders checks it
	 * before notifying.
	 */
	private OrderListAdapter orderAdapter;
	private AdapterConfig adapterConfig = new AdapterConfig(this);
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	private TextView hintView;
	private ListView orderListView;
	private View loadingFooter;
	/**
	 * onLoadMore starts nothing while this is true; it changes only through setLoading.
	 */
	private boolean loading;
	/**
	 * The page number for the next load. It starts at 1, and onLoadMore raises it before starting
	 * a load.
	 */
	private int page = 1;
	private OrderViewHelper actionListener = new OrderViewHelper(this);

	public WeShopMyOrderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LinearLayout header = new LinearLayout(context);
		hintView = new TextView(context);
		header.addView(hintView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button home = new Button(context);
		home.setText(R.string.backhome);
		home.setOnClickListener(new MyOrderHomeClickListener(this));
		header.addView(home);
		addView(header);
		XListView list = new XListView(context);
		list.setLoadMoreListener(this);
		orderListView = list;
		// The footer is taken from the list so its state can be changed before a load and when a
		// message is shown.
		loadingFooter = XListView.getFooterView(list);
		orderListView.setOnScrollListener(adapterConfig);
		addView(orderListView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * Must run before any load: getActivity and getActionParam return null until it has.
	 */
	public void setData(BaseActivity activity, OrderListResult result, String hint, String actionParam) {
		this.activity = activity;
		this.actionParam = actionParam;
		hintView.setText(hint);
		orderResult = result;
		// Runs the updater directly on the calling thread, unlike the static showOrders, which
		// posts it to the main looper.
		new OrderListUpdater(this).run();
	}

	/** An action's answer takes the place of the orders shown, from its first page. */
	public void showOrders(OrderListResult result) {
		orders.clear();
		// Back to page 1, so the next scroll to the end asks for page 2.
		page = 1;
		orderResult = result;
		new OrderListUpdater(this).run();
		if (orderAdapter != null)
			orderAdapter.notifyDataSetChanged();
	}

	/** A full page at the list's end loads the next one. */
	@Override
	public void onLoadMore(int firstVisible, int visibleCount, int totalCount) {
		// Loads only when the visible rows reach the total, no load is running, and the current
		// result holds at least 20 orders, a full page. E.g. first 10 plus 11 visible against a
		// total of 21, with 20 orders, starts a load; a result of 15 orders never does.
		if (firstVisible + visibleCount >= totalCount && !loading && orderResult != null && orderResult.orders.size() >= 20) {
			// Raised before the task starts, so getPage already returns the new page while the
			// task runs.
			page++;
			((ListFooterView) loadingFooter).setState(1);
			new Thread(new OrderLoadTask(this)).start();
		}
	}

	public static void showOrders(WeShopMyOrderView v) {
		// Posted rather than run, so this can be called from a loading thread.
		v.uiHandler.post(new OrderListUpdater(v));
	}

	public static void showMessage(WeShopMyOrderView v, BaseActivity activity, String message) {
		((ListFooterView) v.loadingFooter).setState(3);
		activity.showMessage(message, null);
	}

	/** Shows the order list that an order's action answers. */
	public static OrderViewHelper getActionListener(WeShopMyOrderView v) {
		return v.actionListener;
	}

	public static BaseActivity getActivity(WeShopMyOrderView v) {
		return v.activity;
	}

	public static String getActionParam(WeShopMyOrderView v) {
		return v.actionParam;
	}

	public static void setLoading(WeShopMyOrderView v, boolean loading) {
		v.loading = loading;
	}

	public static int getPage(WeShopMyOrderView v) {
		return v.page;
	}

	public static OrderListResult getOrderResult(WeShopMyOrderView v) {
		return v.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView v, OrderListResult result) {
		v.orderResult = result;
	}

	public static Handler getUiHandler(WeShopMyOrderView v) {
		return v.uiHandler;
	}

	public static View getLoadingFooter(WeShopMyOrderView v) {
		return v.loadingFooter;
	}

	public static ArrayList getOrders(WeShopMyOrderView v) {
		return v.orders;
	}

	public static OrderListAdapter getOrderAdapter(WeShopMyOrderView v) {
		return v.orderAdapter;
	}

	public static void setOrderAdapter(WeShopMyOrderView v, OrderListAdapter adapter) {
		v.orderAdapter = adapter;
	}

	public static AdapterConfig getAdapterConfig(WeShopMyOrderView v) {
		return v.adapterConfig;
	}

	public static ListView getOrderListView(WeShopMyOrderView v) {
		return v.orderListView;
	}
}
