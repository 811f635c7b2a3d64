/*
 * Shows a module page fetched on a background thread, as HTML in a web view or as natively laid
 * out modules, with the page's title and menu bar. bind sets up both content views, shows the
 * progress dialog and starts ModulePageLoadTask. That task can reach the view's state only through
 * the static accessors. showPage posts ModulePageContentUpdater to the main thread, and reloadPage
 * runs the same task again. refreshTitleBar builds the menu bar the first time a page has menus.
 */
package cn.ralrotra.client3373897.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ActionMenuData;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageContentUpdater;
import unnamed.ModulePageActionMenuListener;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefresher;
import unnamed.ModulePageWebViewClient;

/**
 * A module page: loads the page of the item's module, then shows its HTML in a web view or draws
 * its modules natively, with its title and menu bar. A page that comes back with actions offers
 * them instead.
 */
public class ModulePageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private String pageId;
	private String pageParams;
	private ModulePage pageData;
	/**
	 * Bound to the main looper, so work posted from the load thread runs on the UI thread.
	 * getMenuHandler and getErrorHandler both return it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog progressDialog;
	/**
	 * One task object, reused by the first load and by every reload.
	 */
	private final ModulePageLoadTask loadTask = new ModulePageLoadTask(this);
	private ScrollView contentLayout;
	private ModulePageLayout contentRenderer;
	private WebView webView;
	private BaseMenuBar menuBar;
	private boolean loading;

	public ModulePageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		actionItem = item;
		pageId = item.moduleName;
		pageParams = item.actionParam;
		pageData = page;
		webView = new WebView(activity);
		// JavaScript is turned on for the page's HTML.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		// The web view and the native layout both get height 0 with weight 1, so they split the
		// height equally while both are shown.
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		contentLayout = new ScrollView(activity);
		contentRenderer = new ModulePageLayout(activity);
		contentLayout.addView(contentRenderer);
		addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		progressDialog = LoadingDialog.create(activity);
		// The dialog is up before the load starts, and getProgressDialog makes it reachable from
		// the task.
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/** Offers the actions the page came back with; the last choice loads the page again. */
	public void showActionMenu(Activity activity, ActionMenuData menuData) {
		// One slot per action plus a final refresh: 2 actions give 3 choices, with refresh at
		// index 2.
		CharSequence[] choices = new CharSequence[menuData.items.size() + 1];
		for (int i = 0; i < menuData.items.size(); i++)
			choices[i] = menuData.items.get(i).title;
		choices[menuData.items.size()] = activity.getString(R.string.refresh);
		new AlertDialog.Builder(activity).setTitle(menuData.message)
				.setItems(choices, new ModulePageActionMenuListener(this, menuData, activity, choices)).show();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static String getPageId(ModulePageView view) {
		return view.pageId;
	}

	public static String getPageParams(ModulePageView view) {
		return view.pageParams;
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePage pageData) {
		view.pageData = pageData;
	}

	public static Handler getMenuHandler(ModulePageView view) {
		return view.handler;
	}

	public static Handler getErrorHandler(ModulePageView view) {
		// Returns the same main-thread handler as getMenuHandler.
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static View getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLayout getContentRenderer(ModulePageView view) {
		return view.contentRenderer;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static void showPage(ModulePageView view) {
		// Posted to the main thread, because the load runs on another thread.
		view.handler.post(new ModulePageContentUpdater(view));
	}

	public static void reloadPage(ModulePageView view) {
		view.progressDialog.show();
		// Starts the same task object again on a new thread.
		new Thread(view.loadTask).start();
	}

	/** Puts the page's title into the title bar, and its menu bar under the page. */
	public static void refreshTitleBar(ModulePageView view) {
		// The page's title goes in with no action beside it.
		view.activity.setTitleText(view.pageData.title, null);
		// The bar is made once, on the first call whose page has menus. Later calls reuse it even
		// when the page data has changed.
		if (view.menuBar == null && !view.pageData.menus.isEmpty()) {
			view.menuBar = new BaseMenuBar(view.activity, view.pageData.menus, view.pageData.title, new ModulePageRefresher(view));
			view.addView(view.menuBar);
		}
		// A page without menus and with no earlier bar gets no bar at all.
		if (view.menuBar != null)
			view.menuBar.show();
	}
}
