package cn.ralrotra.client3373897.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.LinearLayout;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.ContentResponse;
import unnamed.ModulePageWebViewClient;
import unnamed.ServerUrls;

/**
 * A content page: the HTML the server answers with, its links handed on as a module page's are. The
 * menu offers the original page when the content has one.
 */
public class ContentShowView extends LinearLayout {
	public Menu mMenu;
	/** The address of the original page, "" when there is none. */
	public String OrgURL = "";
	private WebView webView;

	public ContentShowView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ContentResponse response) {
		webView = new WebView(activity);
		addView(webView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		OrgURL = response.OrgURL;
		webView.setWebViewClient(new ModulePageWebViewClient(activity));
		webView.loadDataWithBaseURL(ServerUrls.getServerUrl(activity, ""), response.html, "text/html", "utf-8", null);
	}

	public void reloadMenu(boolean hasOriginal) {
		mMenu.clear();
		if (hasOriginal)
			mMenu.add(R.string.open_in_browser).setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(OrgURL)));
	}
}
