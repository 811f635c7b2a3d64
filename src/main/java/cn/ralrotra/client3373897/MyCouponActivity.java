/*
 * Builds the coupon screen in code and leaves all loading to worker threads: refresh resets paging
 * and starts CouponListLoader, and the scroll listener starts CouponPageLoader for each further
 * page. Those workers and the listeners read and write this screen's state through the static
 * accessors, so currentPage, pageCount, filteredCoupons and pageResponse are shared between the UI
 * thread and the loader threads. updateList builds a new adapter from whatever filteredCoupons
 * holds when it is called. Drawing a coupon shows a progress dialog, runs CouponDrawRunnable on a
 * new thread and can end in showDrawResult, whose button goes to CouponDrawResultOkListener.
 */
package cn.ralrotra.client3373897;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.ralrotra.client3373897.view.MListView;
import unnamed.AcceptCouponTask;
import unnamed.AdapterConfig;
import unnamed.ApiClient;
import unnamed.CouponAdapter;
import unnamed.CouponDrawRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItemClickListener;
import unnamed.CouponListLoader;
import unnamed.CouponListResponse;
import unnamed.CouponPageLoader;
import unnamed.CouponSubmitListener;
import unnamed.CouponDrawResultOkListener;
import unnamed.CouponDrawCancelListener;
import unnamed.LoadMoreListener;
import unnamed.RejectCouponTask;

/**
 * 我的优惠券: the user's coupons page by page, redeeming a coupon key, and accepting or rejecting
 * the coupons others give.
 */
public class MyCouponActivity extends Activity {
	private Handler handler;
	private Dialog progressDialog;
	private MListView listView;
	private TextView emptyView;
	/**
	 * Pages are counted from 1; refresh sets this back to 1 before each first load.
	 */
	private int currentPage = 1;
	/**
	 * Zero means the page count is not known yet, and the scroll guard then lets one more page
	 * load; with pageCount 3 and currentPage 3 no further page is requested.
	 */
	private int pageCount;
	/**
	 * The loaders swap in a new list through setFilteredCoupons, so updateList reads this field at
	 * call time rather than holding an older list.
	 */
	private ArrayList filteredCoupons = new ArrayList();
	private CouponListResponse pageResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before refresh runs at the end of onCreate, so getHandler already has a handler
		// to give the first loader.
		handler = new CouponHandler(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button draw = new Button(this);
		draw.setText(R.string.coupon_draw);
		draw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LinearLayout form = new LinearLayout(MyCouponActivity.this);
				form.setOrientation(LinearLayout.VERTICAL);
				EditText key = new EditText(MyCouponActivity.this);
				key.setHint(R.string.coupon_key);
				form.addView(key);
				Button ok = new Button(MyCouponActivity.this);
				ok.setText(R.string.ok);
				form.addView(ok);
				Button cancel = new Button(MyCouponActivity.this);
				cancel.setText(R.string.cancel);
				form.addView(cancel);
				// The dialog is shown first because both button listeners are given the dialog
				// object, which only exists once it has been built.
				Dialog dialog = new AlertDialog.Builder(MyCouponActivity.this).setView(form).show();
				ok.setOnClickListener(new CouponSubmitListener(MyCouponActivity.this, key, dialog));
				cancel.setOnClickListener(new CouponDrawCancelListener(MyCouponActivity.this, dialog));
			}
		});
		layout.addView(draw);
		emptyView = new TextView(this);
		emptyView.setText(R.string.coupon_none);
		emptyView.setVisibility(View.GONE);
		layout.addView(emptyView);
		listView = new MListView(this);
		listView.setId(R.id.coupon_list);
		TextView header = new TextView(this);
		header.setText(R.string.coupon_mine);
		listView.addHeaderView(header);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		// The end of the list loads the next page, until the last; the page count is known once a
		// page has come. isLastPage holds further loads until CouponPageLoader sets it again.
		listView.setOnScrollListener(new AdapterConfig(new LoadMoreListener() {
			@Override
			public void onLoadMore(int first, int visible, int total) {
				// Loads only when the adapter has rows, the last row is on screen (first 8 +
				// visible 5 >= total 13), no load is in flight, and either the page count is
				// unknown or pages remain.
				if (total > 0 && first + visible >= total && !listView.isLastPage && (pageCount == 0 || currentPage < pageCount)) {
					// Set before the thread starts so the scroll callbacks that keep coming during
					// the load cannot start a second loader for the same page.
					listView.isLastPage = true;
					// The page number is raised before the loader starts, so the activity already
					// holds the page to fetch when the loader runs.
					setCurrentPage(MyCouponActivity.this, currentPage + 1);
					new Thread(new CouponPageLoader(MyCouponActivity.this)).start();
				}
			}
		}));
		// Height 0 with weight 1 makes the list take all the space left under the draw button and
		// the empty text.
		layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(layout);
		// Called last because refresh uses listView, which must already exist.
		refresh(this);
	}

	/** Loads the first list again. */
	public static void refresh(MyCouponActivity activity) {
		// Resetting pageCount to 0 and clearing isLastPage reopens the scroll loader; without
		// this, a list that had reached its last page would never load more after a refresh.
		activity.currentPage = 1;
		activity.pageCount = 0;
		activity.listView.isLastPage = false;
		new Thread(new CouponListLoader(activity)).start();
	}

	/** Shows the coupons loaded so far. */
	public static void updateList(MyCouponActivity activity) {
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		// The list is shown and the empty text hidden whatever the number of coupons; a new
		// CouponAdapter is built over the current list on each call.
		activity.listView.setAdapter(new CouponAdapter(activity, activity, activity.filteredCoupons));
	}

	public static void drawCoupon(MyCouponActivity activity, String key) {
		// Kept in progressDialog, where getProgressDialog hands it to whoever must close it.
		activity.progressDialog = ApiClient.showProgress(activity, null, activity.getString(R.string.loading), true);
		new Thread(new CouponDrawRunnable(activity, key)).start();
	}

	/** Tells the coupon drawn; its OK reloads the list. */
	public static void showDrawResult(MyCouponActivity activity, String data) {
		LinearLayout form = new LinearLayout(activity);
		form.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(activity);
		text.setText(data);
		form.addView(text);
		Button ok = new Button(activity);
		ok.setText(R.string.ok);
		form.addView(ok);
		Dialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.notify).setView(form).show();
		ok.setOnClickListener(new CouponDrawResultOkListener(activity, dialog));
	}

	/** Accepts a coupon given by another user. */
	public static void acceptCoupon(MyCouponActivity activity, long tid) {
		new Thread(new AcceptCouponTask(activity, (int) tid)).start();
	}

	/** Rejects a coupon given by another user. */
	public static void rejectCoupon(MyCouponActivity activity, long tid) {
		new Thread(new RejectCouponTask(activity, (int) tid)).start();
	}

	public static Context getContext(MyCouponActivity activity) {
		return activity;
	}

	public static Handler getHandler(MyCouponActivity activity) {
		return activity.handler;
	}

	public static Dialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity activity, int page) {
		activity.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity activity) {
		return activity.pageCount;
	}

	public static void setPageCount(MyCouponActivity activity, int count) {
		activity.pageCount = count;
	}

	public static MListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	public static View getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	public static ArrayList getFilteredCoupons(MyCouponActivity activity) {
		return activity.filteredCoupons;
	}

	public static void setFilteredCoupons(MyCouponActivity activity, ArrayList coupons) {
		activity.filteredCoupons = coupons;
	}

	public static CouponListResponse getPageResponse(MyCouponActivity activity) {
		return activity.pageResponse;
	}

	public static void setPageResponse(MyCouponActivity activity, CouponListResponse response) {
		activity.pageResponse = response;
	}
}
