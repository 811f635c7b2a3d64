package cn.ralrotra.client3373897.view;

import android.content.Context;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.LinearLayout;
import cn.ralrotra.client3373897.BaseActivity;
import unnamed.ActionItem;
import unnamed.ContentResponse;

/**
 * A content page: the HTML the server answers with. The menu offers the original page when the
 * content has one.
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
		webView.loadDataWithBaseURL(null, response.html, "text/html", "utf-8", null);
	}

	public void reloadMenu(boolean hasOriginal) {
		mMenu.clear();
		if (hasOriginal)
			mMenu.add(OrgURL);
	}
}
