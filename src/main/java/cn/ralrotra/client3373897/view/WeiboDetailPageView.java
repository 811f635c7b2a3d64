/*
 * The page of one post. The constructor only sets the orientation; init must be called once to
 * build the views inside a ScrollView and start the first load. refreshPage shows the loading
 * dialog and runs WeiboDetailLoadRunnable on a new thread. renderPage posts DetailRefreshTask to
 * the handler, and showResult dismisses the dialog and shows the server's error. The runnables and
 * adapters share this view's state through the static accessors: the selected tab, the two row
 * adapters, the "more" marker and the loading flag. Because the list sits inside the scroll view,
 * a layout listener keeps its height equal to the sum of its rows.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionMenuData;
import unnamed.WeiboCommentAdapter;
import unnamed.ContentResponse;
import unnamed.DetailPage;
import unnamed.DetailMoreLoadRunnable;
import unnamed.DetailRefreshTask;
import unnamed.LoadingDialog;
import unnamed.TextPart;
import unnamed.WeiboDetailLoadRunnable;

/**
 * The page of a post (view type 3): its author, text, cover or the post it quotes, its counts and
 * two tabs of rows under it. It is loaded again from the server on its own thread.
 */
public class WeiboDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem request;
	private ContentResponse loadResult;
	/**
	 * Created with the constructing thread's looper, normally the UI thread, so renderPage's posts
	 * run there.
	 */
	private final Handler handler = new Handler();
	private Dialog loadingDialog;
	/**
	 * Created once in init and reused, with a new thread each time refreshPage runs.
	 */
	private Runnable loadRunnable;
	/**
	 * Only stored here; the loading runnables read and set it.
	 */
	private boolean loading;
	/**
	 * The first tab is selected before any load.
	 */
	private byte currentTab = 1;
	private WeiboCommentAdapter pageOneAdapter;
	private WeiboCommentAdapter pageTwoAdapter;
	/**
	 * Null until bindHeader stores the marker from a response.
	 */
	private String moreMarker;
	private ImageView thumbView;
	private TextView titleView;
	private TextView detailList;
	private ImageView coverView;
	private LinearLayout coverPlaceholder;
	private TextView subTitleView;
	private TextView subList;
	private ImageView subCoverView;
	private TextView topicCountView;
	private TextView repostCountView;
	private TextView descriptionView;
	private TextView headerOneView;
	private TextView headerTwoView;
	private Button shareView;
	private TextView tabOneView;
	private TextView tabTwoView;
	private ListView listView;

	public WeiboDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem item, ContentResponse response) {
		this.activity = activity;
		request = item;
		loadResult = response;
		ScrollView scroll = new ScrollView(activity);
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(VERTICAL);
		scroll.addView(page);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		thumbView = add(page, new ImageView(activity));
		titleView = add(page, new TextView(activity));
		detailList = add(page, new TextView(activity));
		coverView = add(page, new ImageView(activity));
		// Holds the quoted post's title, text, cover and counts, so it can be handled as one
		// block.
		coverPlaceholder = add(page, new LinearLayout(activity));
		coverPlaceholder.setOrientation(VERTICAL);
		subTitleView = add(coverPlaceholder, new TextView(activity));
		subList = add(coverPlaceholder, new TextView(activity));
		subCoverView = add(coverPlaceholder, new ImageView(activity));
		topicCountView = add(coverPlaceholder, new TextView(activity));
		repostCountView = add(coverPlaceholder, new TextView(activity));
		descriptionView = add(page, new TextView(activity));
		headerOneView = add(page, new TextView(activity));
		headerTwoView = add(page, new TextView(activity));
		shareView = add(page, new Button(activity));
		shareView.setText(R.string.detail_share);
		LinearLayout tabs = add(page, new LinearLayout(activity));
		tabOneView = add(tabs, new TextView(activity));
		tabTwoView = add(tabs, new TextView(activity));
		// Raw pixels, not dp.
		tabOneView.setPadding(16, 16, 16, 16);
		tabTwoView.setPadding(16, 16, 16, 16);
		listView = add(page, new ListView(activity));
		// A row grows when its avatar arrives, so the list is measured again after each layout.
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// No adapter exists until a load has set one, so there is nothing to measure
				// before then.
				if (listView.getAdapter() != null)
					setListViewHeightBasedOnChildren(listView);
			}
		});
		loadingDialog = LoadingDialog.create(activity);
		loadRunnable = new WeiboDetailLoadRunnable(this);
		// Called last, because the load runnable fills the views created above.
		refreshPage(this, activity);
	}

	/**
	 * Returns the child so that adding it and assigning the field fit in one line.
	 */
	private static <T extends View> T add(ViewGroup parent, T child) {
		parent.addView(child);
		return child;
	}

	/** Makes the list as tall as its rows (avatars loaded so far), as it sits in the page's scroll view. */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh with no recycled view and measured unconstrained, since
			// measure(0, 0) is UNSPECIFIED in both directions.
			View row = adapter.getView(i, null, listView);
			row.measure(0, 0);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// One divider between each pair of rows. Three rows of 100 with a 2px divider give 300 +
		// 2*2 = 304.
		height += listView.getDividerHeight() * (adapter.getCount() - 1);
		// The height is set only when it changes, which ends the cycle with the global layout
		// listener.
		if (params.height != height) {
			params.height = height;
			listView.setLayoutParams(params);
		}
	}

	/** Shows the failure the server answers with in place of the page. */
	public void showResult(BaseActivity activity, ActionMenuData menuData) {
		// The dialog is dismissed before the error appears.
		loadingDialog.dismiss();
		ActionLauncher.showError(activity, menuData.message, menuData);
	}

	/** Loads the page again on its own thread. */
	public static void refreshPage(WeiboDetailPageView view, BaseActivity activity) {
		// The dialog is shown before the thread starts; showResult is one of the places that
		// dismisses it.
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/** Shows the page, on the UI thread. */
	public static void renderPage(WeiboDetailPageView view, BaseActivity activity, DetailPage page) {
		// Posted so that it runs on the handler's thread.
		view.handler.post(new DetailRefreshTask(view, page, activity));
	}

	/** Shows the text parts, joined, in the text view. */
	public static void bindItems(WeiboDetailPageView view, ArrayList items, TextView textView) {
		StringBuilder text = new StringBuilder();
		// The cast is unchecked, so each element must be a TextPart. Parts are joined with no
		// separator: "Hi " and "there" give "Hi there".
		for (TextPart part : (ArrayList<TextPart>) items)
			text.append(part.text);
		textView.setText(text);
	}

	/** Keeps the marker of the page of rows that a "loading more" row asks for. */
	public static void bindHeader(WeiboDetailPageView view, String marker) {
		// getRetryRunnable's work reads this marker back through getMoreMarker.
		view.moreMarker = marker;
	}

	public static String getMoreMarker(WeiboDetailPageView view) {
		return view.moreMarker;
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	/**
	 * Same field as getActivity.
	 */
	public static BaseActivity getHost(WeiboDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getRequest(WeiboDetailPageView view) {
		return view.request;
	}

	public static ActionItem getShareItem(WeiboDetailPageView view) {
		// The share item is the same ActionItem the page was opened with.
		return view.request;
	}

	public static ContentResponse getLoadResult(WeiboDetailPageView view) {
		return view.loadResult;
	}

	public static void setLoadResult(WeiboDetailPageView view, ContentResponse result) {
		view.loadResult = result;
	}

	/** The "loading more" row's work: the rows after the marker join the shown tab's list. */
	public static Runnable getRetryRunnable(WeiboDetailPageView view) {
		// Returns a new runnable on each call, so every retry gets its own instance.
		return new DetailMoreLoadRunnable(view);
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static Dialog getLoadingDialog(WeiboDetailPageView view) {
		return view.loadingDialog;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static byte getCurrentTab(WeiboDetailPageView view) {
		return view.currentTab;
	}

	public static void setCurrentTab(WeiboDetailPageView view, byte tab) {
		view.currentTab = tab;
	}

	public static WeiboCommentAdapter getPageOneAdapter(WeiboDetailPageView view) {
		return view.pageOneAdapter;
	}

	public static void setPageOneAdapter(WeiboDetailPageView view, WeiboCommentAdapter adapter) {
		view.pageOneAdapter = adapter;
	}

	public static WeiboCommentAdapter getPageTwoAdapter(WeiboDetailPageView view) {
		return view.pageTwoAdapter;
	}

	public static void setPageTwoAdapter(WeiboDetailPageView view, WeiboCommentAdapter adapter) {
		view.pageTwoAdapter = adapter;
	}

	public static ImageView getThumbView(WeiboDetailPageView view) {
		return view.thumbView;
	}

	public static TextView getTitleView(WeiboDetailPageView view) {
		return view.titleView;
	}

	public static TextView getDetailList(WeiboDetailPageView view) {
		return view.detailList;
	}

	public static ImageView getCoverView(WeiboDetailPageView view) {
		return view.coverView;
	}

	public static View getCoverPlaceholder(WeiboDetailPageView view) {
		return view.coverPlaceholder;
	}

	public static TextView getSubTitleView(WeiboDetailPageView view) {
		return view.subTitleView;
	}

	public static TextView getSubList(WeiboDetailPageView view) {
		return view.subList;
	}

	public static ImageView getSubCoverView(WeiboDetailPageView view) {
		return view.subCoverView;
	}

	public static TextView getTopicCountView(WeiboDetailPageView view) {
		return view.topicCountView;
	}

	public static TextView getRepostCountView(WeiboDetailPageView view) {
		return view.repostCountView;
	}

	public static TextView getDescriptionView(WeiboDetailPageView view) {
		return view.descriptionView;
	}

	public static TextView getHeaderOneView(WeiboDetailPageView view) {
		return view.headerOneView;
	}

	public static TextView getHeaderTwoView(WeiboDetailPageView view) {
		return view.headerTwoView;
	}

	public static View getShareView(WeiboDetailPageView view) {
		return view.shareView;
	}

	public static TextView getTabOneView(WeiboDetailPageView view) {
		return view.tabOneView;
	}

	public static TextView getTabTwoView(WeiboDetailPageView view) {
		return view.tabTwoView;
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}
}
