/*
 * Fills the layout with a full-size web view showing the HTML of the server's answer once init is
 * called.
 */
package cn.ralrotra.client3373897.view;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;
import cn.ralrotra.client3373897.BaseActivity;
import unnamed.ActionItem;
import unnamed.ContentResponse;

/**
 * A commodity's detail page: the content the server answers with.
 */
public class CommodityDetailPageView extends LinearLayout {
	public CommodityDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ContentResponse response) {
		WebView webView = new WebView(activity);
		addView(webView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// With a null base URL the page loads as about:blank, so relative links do not resolve
		// against the server.
		webView.loadDataWithBaseURL(null, response.html, "text/html", "utf-8", null);
	}
}
