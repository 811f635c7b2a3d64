/*
 * Lists nearby shops below a bar holding a city label, a search icon and a search box. setData
 * stores the activity and action and starts one AroundShopsLoadTask on a new thread. Results come
 * back through setResult, and postShopsLoaded moves them to the UI thread, fills the cities once
 * and runs AroundShopsLoadedTask. Paging uses pageIndex (from 1), pageCount, the loading flag and
 * lastVisibleItem, and loadFailed rolls these back after a failed page. The static getter and
 * setter pairs give the helper classes access to all of this private state.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.AroundCategoryAdapter;
import unnamed.AroundCategoryItemClickListener;
import unnamed.AroundScrollListener;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopsLoadTask;
import unnamed.AroundShopsLoadedTask;
import unnamed.AroundShopsResult;
import unnamed.CityItem;
import unnamed.DismissDialogListener;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;

/**
 * 周边门店: shops near the user, 10 a page, for the city picked in the city popup and the keyword
 * in the search box; the next page loads at the list's end, a shop opens its detail.
 */
public class WeShopAroundView extends LinearLayout {
	/** One city popup at a time. */
	private static PopupWindow cityPopup;
	/**
	 * Fetched once from the constructor's context and left public for outside use.
	 */
	public InputMethodManager inputMethodManager;
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Untyped lists shared with the helper classes through getShops and getCities.
	 */
	private ArrayList shops = new ArrayList();
	private ArrayList cities = new ArrayList();
	private CityItem selectedCity;
	private String keyword = "";
	/**
	 * Pages count from 1, and loadFailed never takes the index below 1.
	 */
	private int pageIndex = 1;
	private int pageCount;
	private boolean loading;
	/**
	 * -1 means no end-of-list position is recorded yet; setRefresh and loadFailed reset it to -1.
	 */
	private int lastVisibleItem = -1;
	/**
	 * Written through setResult and captured by postShopsLoaded when it is called.
	 */
	private AroundShopsResult result;
	private AroundShopAdapter shopAdapter;
	/**
	 * The scroll listener is an AdapterConfig wrapping an AroundScrollListener bound to this view.
	 */
	private AdapterConfig scrollListener = new AdapterConfig(new AroundScrollListener(this));
	/**
	 * One Runnable instance, reused for every start of the load thread.
	 */
	private Runnable loadTask = new AroundShopsLoadTask(this);
	/**
	 * Bound to the main looper, so postShopsLoaded's work runs on the UI thread.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	private TextView cityText;
	private EditText searchInput;
	private ImageView searchIcon;
	private ListView shopListView;

	public WeShopAroundView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		LinearLayout bar = new LinearLayout(context);
		cityText = new TextView(context);
		// Shows the all-cities string until a city is picked.
		cityText.setText(R.string.order_around_all_cities);
		cityText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCityPopup();
			}
		});
		bar.addView(cityText);
		searchIcon = new ImageView(context);
		bar.addView(searchIcon);
		searchInput = new EditText(context);
		searchInput.setHint(R.string.body_Around_search_feedback_hint);
		searchInput.setOnClickListener(new SearchBoxClickListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		// Zero width with weight 1 gives the search box the width the label and icon leave.
		bar.addView(searchInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(bar);
		shopListView = new ListView(context);
		shopListView.setOnScrollListener(scrollListener);
		shopListView.setOnItemClickListener(new AroundShopItemClickListener(this));
		addView(shopListView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void setData(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		// activity and action are assigned first, so they are set before the load thread starts.
		new Thread(loadTask).start();
	}

	private void showCityPopup() {
		ListView list = new ListView(getContext());
		// The adapter gets the same cities list that postShopsLoaded fills, so the popup shows
		// whatever cities have arrived so far.
		list.setAdapter(new AroundCategoryAdapter(this, activity, cities));
		list.setOnItemClickListener(new AroundCategoryItemClickListener(this));
		// Each tap builds a new focusable popup and stores it in the static field, where
		// getCityPopup finds it.
		cityPopup = new PopupWindow(list, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		cityPopup.showAsDropDown(cityText);
	}

	public static BaseActivity getActivity(WeShopAroundView v) {
		return v.activity;
	}

	public static ActionItem getAction(WeShopAroundView v) {
		return v.action;
	}

	public static ArrayList getShops(WeShopAroundView v) {
		return v.shops;
	}

	public static ArrayList getCities(WeShopAroundView v) {
		return v.cities;
	}

	public static CityItem getSelectedCity(WeShopAroundView v) {
		return v.selectedCity;
	}

	public static void setSelectedCity(WeShopAroundView v, CityItem city) {
		v.selectedCity = city;
	}

	public static PopupWindow getCityPopup() {
		return cityPopup;
	}

	public static TextView getCityText(WeShopAroundView v) {
		return v.cityText;
	}

	public static EditText getSearchInput(WeShopAroundView v) {
		return v.searchInput;
	}

	public static View getSearchIcon(WeShopAroundView v) {
		return v.searchIcon;
	}

	public static String getKeyword(WeShopAroundView v) {
		return v.keyword;
	}

	public static void setKeyword(WeShopAroundView v, String keyword) {
		v.keyword = keyword;
	}

	public static int getPageIndex(WeShopAroundView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopAroundView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static int getPageCount(WeShopAroundView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopAroundView v, int pageCount) {
		v.pageCount = pageCount;
	}

	/**
	 * Moves to the next page; loadFailed undoes this step if that page fails.
	 */
	public static void increasePage(WeShopAroundView v) {
		v.pageIndex++;
	}

	public static boolean isLoading(WeShopAroundView v) {
		return v.loading;
	}

	public static void setLoading(WeShopAroundView v, boolean loading) {
		v.loading = loading;
	}

	/** A fresh list starts its end detection again. */
	public static void setRefresh(WeShopAroundView v, boolean refresh) {
		// false leaves the recorded position as it is.
		if (refresh)
			v.lastVisibleItem = -1;
	}

	public static int getLastVisibleItem(WeShopAroundView v) {
		return v.lastVisibleItem;
	}

	public static void setLastVisibleItem(WeShopAroundView v, int position) {
		v.lastVisibleItem = position;
	}

	/**
	 * A page that did not load gives back the page it asked for and frees the list, so the next
	 * scroll to the end asks for it again.
	 */
	public static void loadFailed(WeShopAroundView v) {
		// A failed page 3 sets the index back to 2, while a failed page 1 stays at 1.
		if (v.pageIndex > 1)
			v.pageIndex--;
		v.lastVisibleItem = -1;
		v.loading = false;
	}

	public static Runnable getLoadTask(WeShopAroundView v) {
		return v.loadTask;
	}

	/** Called from the loading thread: this load's cities and shops are shown on the UI thread. */
	public static void postShopsLoaded(final WeShopAroundView v) {
		// The result is captured when postShopsLoaded is called, so a later setResult cannot
		// change what this post shows.
		final AroundShopsResult result = v.result;
		v.uiHandler.post(new Runnable() {
			@Override
			public void run() {
				// Cities come only from the first result that carries them; while the list is
				// non-empty, later results' cities are ignored.
				if (v.cities.isEmpty() && result.cities != null)
					v.cities.addAll(result.cities);
				// Run inline inside the posted Runnable, so it also runs on the UI thread.
				new AroundShopsLoadedTask(v, result).run();
			}
		});
	}

	public static AroundShopsResult getResult(WeShopAroundView v) {
		return v.result;
	}

	public static void setResult(WeShopAroundView v, AroundShopsResult result) {
		v.result = result;
	}

	public static AdapterConfig getScrollListener(WeShopAroundView v) {
		return v.scrollListener;
	}

	public static AroundShopAdapter getShopAdapter(WeShopAroundView v) {
		return v.shopAdapter;
	}

	public static void setShopAdapter(WeShopAroundView v, AroundShopAdapter adapter) {
		v.shopAdapter = adapter;
	}

	public static ListView getShopListView(WeShopAroundView v) {
		return v.shopListView;
	}

	public static void showMessage(WeShopAroundView v, BaseActivity activity, String message) {
		// The OK button's listener is given this view.
		new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, new DismissDialogListener(v)).show();
	}
}
