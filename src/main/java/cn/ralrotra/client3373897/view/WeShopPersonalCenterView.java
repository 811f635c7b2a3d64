/*
 * Builds a member's home page. It has a header whose top 150dp is pushed above the view by a
 * negative margin and holds a refresh hint, followed by the name, level, hint, follow row and
 * description. Below are four tab buttons, loading and empty texts, and a single PageListView
 * shared by four lists, with a "more" footer. bind shows the records page already fetched, then
 * posts a hide task and starts the background loads. A tab click sets kid and calls showTab, which
 * swaps in that list's adapter or posts a reload if the list has none. Each list keeps its own
 * page index, page count, items and adapter, and load writes the requested page into the current
 * kid's index before starting that kid's thread.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.HomePageResult;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterFetchDetailTask;
import unnamed.PersonalCenterGridAdapter;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterListAdapter;
import unnamed.PersonalCenterLoad2Task;
import unnamed.PersonalCenterLoad3Task;
import unnamed.PersonalCenterLoad4Task;
import unnamed.PersonalCenterLoadDefaultTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterReloadTask;
import unnamed.PersonalCenterResultHandler;
import unnamed.PersonalCenterTouchListener;
import unnamed.ResponseItem;
import unnamed.UserInfo;

/**
 * 个人主页: the user's header (name, level, follow, description), four lists (records, and kid 2,
 * 3 and 4), 20 a page with a "more" row, and a header pulled down to refresh.
 */
public class WeShopPersonalCenterView extends LinearLayout {
	/** A list that knows whether its last page is shown. */
	public static class PageListView extends ListView {
		/**
		 * Set whenever a list is bound, as page index equal to page count; while true the "more"
		 * row does nothing.
		 */
		public boolean isLastPage;

		public PageListView(Context context) {
			super(context);
		}
	}

	/** The pull: how far the finger moved up since it went down (negative when pulling down). */
	public static class PullTracker {
		public int distance;
		float startY;
	}

	/** The member the page shows, and their level and detail once fetched. */
	public static class MemberInfo {
		public UserInfo user;
		public boolean loaded;
		/**
		 * Copied from the user's level in bind.
		 */
		public int level;
		public ResponseItem.Detail detail;
	}

	private BaseActivity activity;
	private Handler handler = new Handler(Looper.getMainLooper());
	private ActionItem action;
	private UserInfo userInfo;
	private MemberInfo memberInfo = new MemberInfo();
	/**
	 * Null until bind, and load shows it at once, so load must not run before bind.
	 */
	private Dialog progressDialog;
	private PullTracker pullTracker = new PullTracker();
	private PersonalCenterTouchListener touchListener = new PersonalCenterTouchListener(this);
	/**
	 * Set true by refresh; this class never clears it, so other classes reset it through
	 * setRefreshing.
	 */
	private boolean refreshing;
	private boolean profileChanged;
	/** The list shown: 0 the records, else its kid (2, 3 or 4). */
	private int kid;
	private LinearLayout headerView;
	private TextView refreshHintView;
	public TextView nameView;
	private TextView levelView;
	private TextView hintView;
	private TextView followTextView;
	private View followIconView;
	/**
	 * Scales from 1 to 1.2 on both axes; no duration is set here.
	 */
	private Animation followAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f);
	private TextView descriptionTextView;
	private TextView loadingView;
	private TextView emptyView;
	private PageListView listView;
	public Button moreButton;
	/**
	 * Page indexes start at 1 and counts start at 0 until a result sets them, so before loading an
	 * index of 1 does not equal its count and isLastPage stays false.
	 */
	private int defaultPageIndex = 1, defaultPageCount, kid2PageIndex = 1, kid2PageCount, kid3PageIndex = 1, kid3PageCount, kid4PageIndex = 1, kid4PageCount;
	/**
	 * The display lists are null until built; lists 3 and 4 have no display list, only items.
	 */
	private List defaultItems = new ArrayList(), defaultDisplayItems, kid2Items = new ArrayList(), kid2DisplayItems, kid3Items = new ArrayList(), kid4Items = new ArrayList();
	/**
	 * Lists 0 and 2 use list adapters and lists 3 and 4 use grid adapters. A null adapter is what
	 * showTab treats as "not loaded yet".
	 */
	private PersonalCenterListAdapter defaultAdapter, kid2Adapter;
	private PersonalCenterGridAdapter kid3Adapter, kid4Adapter;
	private HomePageResult defaultResult, kid2Result, kid3Result, kid4Result;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		headerView = new LinearLayout(context);
		headerView.setOrientation(VERTICAL);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The negative margin matches the 150dp height of the hint area, so only the part of the
		// header below the hint is visible at rest; setProgress moves this margin.
		params.topMargin = -DisplayUtil.dip2px(context, 150);
		addView(headerView, params);
		refreshHintView = new TextView(context);
		refreshHintView.setText(R.string.loading);
		refreshHintView.setVisibility(GONE);
		LinearLayout hintArea = new LinearLayout(context);
		hintArea.addView(refreshHintView);
		headerView.addView(hintArea, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 150)));
		nameView = new TextView(context);
		headerView.addView(nameView);
		levelView = new TextView(context);
		headerView.addView(levelView);
		hintView = new TextView(context);
		headerView.addView(hintView);
		LinearLayout follow = new LinearLayout(context);
		followIconView = new View(context);
		follow.addView(followIconView, new LayoutParams(DisplayUtil.dip2px(context, 16), DisplayUtil.dip2px(context, 16)));
		followTextView = new TextView(context);
		follow.addView(followTextView);
		headerView.addView(follow);
		descriptionTextView = new TextView(context);
		headerView.addView(descriptionTextView);
		LinearLayout tabs = new LinearLayout(context);
		int[] kids = { 0, 2, 3, 4 };
		for (final int k : kids) {
			Button tab = new Button(context);
			// Kid 0 is labelled 1, so the four tabs read 1, 2, 3 and 4.
			tab.setText(context.getString(R.string.homepage_tab) + " " + (k == 0 ? 1 : k));
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each button captures its own kid from the loop.
					kid = k;
					showTab();
				}
			});
			tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(tabs);
		loadingView = new TextView(context);
		loadingView.setText(R.string.loading);
		addView(loadingView);
		emptyView = new TextView(context);
		emptyView.setText(R.string.homepage_empty);
		emptyView.setVisibility(GONE);
		addView(emptyView);
		listView = new PageListView(context);
		moreButton = new Button(context);
		moreButton.setText(R.string.homepage_more);
		moreButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!listView.isLastPage)
					load(pageIndex() + 1);
			}
		});
		// The footer is added before any adapter is set, which ListView requires on older platform
		// versions.
		listView.addFooterView(moreButton);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/** Shows the first page the launch fetched; the member detail and the user's detail follow. */
	public void bind(BaseActivity activity, ActionItem action, HomePageResult result) {
		this.activity = activity;
		this.action = action;
		progressDialog = LoadingDialog.create(activity);
		activity.activityResultListener = new PersonalCenterResultHandler(this);
		userInfo = result.userInfo;
		memberInfo.user = result.userInfo;
		memberInfo.level = result.userInfo.level;
		nameView.setText(userInfo.userName);
		// A followed user shows the followed string; otherwise the follow string with "TA"
		// appended.
		followTextView.setText(userInfo.followed ? activity.getString(R.string.followed) : activity.getString(R.string.follow) + "TA");
		descriptionTextView.setText(userInfo.description);
		activity.setTitleText(userInfo.userName, null);
		defaultResult = result;
		defaultPageIndex = result.pageInfo.pageIndex;
		defaultPageCount = result.pageInfo.pageCount;
		// Index 1 with count 1 marks the last page, so "more" loads nothing.
		listView.isLastPage = defaultPageIndex == defaultPageCount;
		defaultItems = result.records;
		// The adapter gets a copy of the records, not the records list itself.
		defaultDisplayItems = buildDisplayItems(this, defaultItems);
		defaultAdapter = new PersonalCenterListAdapter(this, activity, defaultDisplayItems);
		listView.setAdapter(defaultAdapter);
		// Runs on the main thread only after bind has returned.
		handler.post(new PersonalCenterHideTask(this));
		// The load task always starts; the detail fetch starts only when the detail action's url
		// is non-empty.
		new Thread(new PersonalCenterLoadTask(this)).start();
		if (userInfo.detailAction.url.length() > 0)
			new Thread(new PersonalCenterFetchDetailTask(this)).start();
	}

	private int pageIndex() {
		// Any kid other than 2, 3 or 4 falls back to the records page index.
		return kid == 2 ? kid2PageIndex : kid == 3 ? kid3PageIndex : kid == 4 ? kid4PageIndex : defaultPageIndex;
	}

	/** Shows the tab's list as it was loaded; a tab not loaded yet loads its first page. */
	private void showTab() {
		ListAdapter adapter = kid == 2 ? kid2Adapter : kid == 3 ? kid3Adapter : kid == 4 ? kid4Adapter : defaultAdapter;
		// The list shown stays on its previous adapter while the reload task is posted.
		if (adapter == null) {
			handler.post(new PersonalCenterReloadTask(this));
			return;
		}
		listView.setAdapter(adapter);
		// Recomputed from the tab's own index and count, so each tab remembers its own position
		// across switches.
		listView.isLastPage = pageIndex() == (kid == 2 ? kid2PageCount : kid == 3 ? kid3PageCount : kid == 4 ? kid4PageCount : defaultPageCount);
		// Uses the adapter's own count, which leaves out the footer. The list and the empty text
		// are always shown in turn, never both together.
		listView.setVisibility(adapter.getCount() > 0 ? VISIBLE : GONE);
		emptyView.setVisibility(adapter.getCount() > 0 ? GONE : VISIBLE);
	}

	/** Loads a page of the list shown, behind the progress dialog. */
	private void load(int page) {
		// The dialog opens before the thread starts; nothing here hides it, so the load tasks are
		// left to close it.
		progressDialog.show();
		if (kid == 2) {
			// The index is written before the thread starts so the task reads the page that was
			// asked for.
			kid2PageIndex = page;
			new Thread(new PersonalCenterLoad2Task(this)).start();
		} else if (kid == 3) {
			kid3PageIndex = page;
			new Thread(new PersonalCenterLoad3Task(this)).start();
		} else if (kid == 4) {
			kid4PageIndex = page;
			new Thread(new PersonalCenterLoad4Task(this)).start();
		} else {
			defaultPageIndex = page;
			new Thread(new PersonalCenterLoadDefaultTask(this)).start();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			pullTracker.startY = event.getY();
		// A finger that goes down at y=400 and moves to y=520 gives -120, a pull down; moving to
		// y=350 gives 50.
		pullTracker.distance = (int) (pullTracker.startY - event.getY());
		// The listener sees every event before the child views do.
		touchListener.onTouch(this, event);
		super.dispatchTouchEvent(event);
		// Always returns true whatever the children return, so this view claims every touch.
		return true;
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static Context getActivityContext(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static Handler getUiHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static ActionItem getAction(WeShopPersonalCenterView view) {
		return view.action;
	}

	public static UserInfo getUserInfo(WeShopPersonalCenterView view) {
		return view.userInfo;
	}

	public static void setUserInfo(WeShopPersonalCenterView view, UserInfo userInfo) {
		view.userInfo = userInfo;
	}

	public static MemberInfo getMemberInfo(WeShopPersonalCenterView view) {
		return view.memberInfo;
	}

	public static TextView getLevelView(WeShopPersonalCenterView view) {
		return view.levelView;
	}

	public static TextView getHintView(WeShopPersonalCenterView view) {
		return view.hintView;
	}

	public static TextView getFollowTextView(WeShopPersonalCenterView view) {
		return view.followTextView;
	}

	public static View getFollowIconView(WeShopPersonalCenterView view) {
		return view.followIconView;
	}

	public static Animation getFollowAnimation(WeShopPersonalCenterView view) {
		return view.followAnimation;
	}

	public static TextView getDescriptionTextView(WeShopPersonalCenterView view) {
		return view.descriptionTextView;
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.loadingView;
	}

	public static View getEmptyView(WeShopPersonalCenterView view) {
		return view.emptyView;
	}

	public static View getRefreshHintView(WeShopPersonalCenterView view) {
		return view.refreshHintView;
	}

	public static View getHeaderView(WeShopPersonalCenterView view) {
		return view.headerView;
	}

	public static Dialog getProgressDialog(WeShopPersonalCenterView view) {
		return view.progressDialog;
	}

	public static PageListView getListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static boolean isRefreshing(WeShopPersonalCenterView view) {
		return view.refreshing;
	}

	public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static boolean isProfileChanged(WeShopPersonalCenterView view) {
		return view.profileChanged;
	}

	public static void setProfileChanged(WeShopPersonalCenterView view, boolean changed) {
		view.profileChanged = changed;
	}

	public static PullTracker getPullTracker(WeShopPersonalCenterView view) {
		return view.pullTracker;
	}

	/** Pulled far enough: the hint shows while the list shown reloads. */
	public static void startPullRefresh(WeShopPersonalCenterView view) {
		// The hint becomes visible first, and the refresh task then runs on the main thread.
		view.refreshHintView.setVisibility(VISIBLE);
		view.handler.post(new PersonalCenterRefreshTask(view));
	}

	public static void refresh(WeShopPersonalCenterView view) {
		// The flag is set before reload so it is already true while page 1 loads.
		view.refreshing = true;
		reload(view);
	}

	/** Loads the first page of the list shown again. */
	public static void reload(WeShopPersonalCenterView view) {
		view.load(1);
	}

	/** One step of the header sliding back up. */
	public static void setProgress(WeShopPersonalCenterView view, int step) {
		LayoutParams params = (LayoutParams) view.headerView.getLayoutParams();
		// The step is added to the current margin, so a positive step lowers the header and a
		// negative one raises it; a margin of -300 with a step of -20 becomes -320.
		params.topMargin += step;
		view.headerView.setLayoutParams(params);
	}

	/** The rows to show for the items: one each. */
	public static List buildDisplayItems(WeShopPersonalCenterView view, List items) {
		// Returns a new list, so later changes to it leave the items untouched; a null items list
		// throws here.
		return new ArrayList(items);
	}

	public static int getDefaultPageIndex(WeShopPersonalCenterView view) {
		return view.defaultPageIndex;
	}

	public static void setDefaultPageIndex(WeShopPersonalCenterView view, int index) {
		view.defaultPageIndex = index;
	}

	public static int getDefaultPageCount(WeShopPersonalCenterView view) {
		return view.defaultPageCount;
	}

	public static void setDefaultPageCount(WeShopPersonalCenterView view, int count) {
		view.defaultPageCount = count;
	}

	public static List getDefaultItems(WeShopPersonalCenterView view) {
		return view.defaultItems;
	}

	public static void setDefaultItems(WeShopPersonalCenterView view, List items) {
		view.defaultItems = items;
	}

	public static List getDefaultDisplayItems(WeShopPersonalCenterView view) {
		return view.defaultDisplayItems;
	}

	public static void setDefaultDisplayItems(WeShopPersonalCenterView view, List items) {
		view.defaultDisplayItems = items;
	}

	public static PersonalCenterListAdapter getDefaultAdapter(WeShopPersonalCenterView view) {
		return view.defaultAdapter;
	}

	public static void setDefaultAdapter(WeShopPersonalCenterView view, PersonalCenterListAdapter adapter) {
		view.defaultAdapter = adapter;
	}

	public static void setDefaultResult(WeShopPersonalCenterView view, HomePageResult result) {
		view.defaultResult = result;
	}

	public static int getKid2PageIndex(WeShopPersonalCenterView view) {
		return view.kid2PageIndex;
	}

	public static void setKid2PageIndex(WeShopPersonalCenterView view, int index) {
		view.kid2PageIndex = index;
	}

	public static int getKid2PageCount(WeShopPersonalCenterView view) {
		return view.kid2PageCount;
	}

	public static void setKid2PageCount(WeShopPersonalCenterView view, int count) {
		view.kid2PageCount = count;
	}

	/**
	 * Has no setter, so the initial empty list stays the same object for this view's lifetime.
	 */
	public static List getKid2Items(WeShopPersonalCenterView view) {
		return view.kid2Items;
	}

	/**
	 * Null until setKid2DisplayItems is called.
	 */
	public static List getKid2DisplayItems(WeShopPersonalCenterView view) {
		return view.kid2DisplayItems;
	}

	public static void setKid2DisplayItems(WeShopPersonalCenterView view, List items) {
		view.kid2DisplayItems = items;
	}

	public static PersonalCenterListAdapter getKid2Adapter(WeShopPersonalCenterView view) {
		return view.kid2Adapter;
	}

	public static void setKid2Adapter(WeShopPersonalCenterView view, PersonalCenterListAdapter adapter) {
		view.kid2Adapter = adapter;
	}

	public static void setKid2Result(WeShopPersonalCenterView view, HomePageResult result) {
		view.kid2Result = result;
	}

	public static int getKid3PageIndex(WeShopPersonalCenterView view) {
		return view.kid3PageIndex;
	}

	public static void setKid3PageIndex(WeShopPersonalCenterView view, int index) {
		view.kid3PageIndex = index;
	}

	public static int getKid3PageCount(WeShopPersonalCenterView view) {
		return view.kid3PageCount;
	}

	public static void setKid3PageCount(WeShopPersonalCenterView view, int count) {
		view.kid3PageCount = count;
	}

	public static List getKid3Items(WeShopPersonalCenterView view) {
		return view.kid3Items;
	}

	public static void setKid3Items(WeShopPersonalCenterView view, List items) {
		view.kid3Items = items;
	}

	public static PersonalCenterGridAdapter getKid3Adapter(WeShopPersonalCenterView view) {
		return view.kid3Adapter;
	}

	public static void setKid3Adapter(WeShopPersonalCenterView view, PersonalCenterGridAdapter adapter) {
		view.kid3Adapter = adapter;
	}

	public static void setKid3Result(WeShopPersonalCenterView view, HomePageResult result) {
		view.kid3Result = result;
	}

	public static int getKid4PageIndex(WeShopPersonalCenterView view) {
		return view.kid4PageIndex;
	}

	public static void setKid4PageIndex(WeShopPersonalCenterView view, int index) {
		view.kid4PageIndex = index;
	}

	public static int getKid4PageCount(WeShopPersonalCenterView view) {
		return view.kid4PageCount;
	}

	public static void setKid4PageCount(WeShopPersonalCenterView view, int count) {
		view.kid4PageCount = count;
	}

	public static List getKid4Items(WeShopPersonalCenterView view) {
		return view.kid4Items;
	}

	/**
	 * Replaces the list object, so references taken earlier through getKid4Items no longer point
	 * at the current items.
	 */
	public static void setKid4Items(WeShopPersonalCenterView view, List items) {
		view.kid4Items = items;
	}

	public static PersonalCenterGridAdapter getKid4Adapter(WeShopPersonalCenterView view) {
		return view.kid4Adapter;
	}

	public static void setKid4Adapter(WeShopPersonalCenterView view, PersonalCenterGridAdapter adapter) {
		view.kid4Adapter = adapter;
	}

	public static void setKid4Result(WeShopPersonalCenterView view, HomePageResult result) {
		view.kid4Result = result;
	}
}
