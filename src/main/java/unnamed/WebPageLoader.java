/*
 * Sets up HtmlModeActivity's web screen and loads its page, running as a Runnable built from an
 * HtmlLoadTask. It clears htmlContent, takes the URL from webModeInfo and registers the toolbar
 * views with the activity. It then either wires the navigation listeners or hides navigation,
 * configures the WebView and loads the URL. Every listener created here gets this loader and
 * reaches the same activity through its owner field.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.HtmlModeActivity;
import cn.ralrotra.client3373897.JavascriptInterface;

final class WebPageLoader implements Runnable {
    WebPageLoader(HtmlLoadTask owner)
    {
       this.owner = owner;
    }

    @Override
    public final void run()
    {
        owner.activity.htmlContent = "";
        owner.activity.url = owner.activity.webModeInfo.url;
        // The toolbar views are stored through setters first, because the lines below read them
        // back through the getters.
        HtmlModeActivity.setBottomBar(owner.activity, (LinearLayout)owner.activity.findViewById(R.id.web_toolbar));
        HtmlModeActivity.setBackButton(owner.activity, (ImageView)owner.activity.findViewById(R.id.web_back));
        HtmlModeActivity.setForwardButton(owner.activity, (ImageView)owner.activity.findViewById(R.id.web_forward));
        HtmlModeActivity.setCloseButton(owner.activity, (ImageView)owner.activity.findViewById(R.id.web_close));
        HtmlModeActivity.setRefreshButton(owner.activity, (ImageView)owner.activity.findViewById(R.id.web_refresh));
        HtmlModeActivity.setHomeButton(owner.activity, (ImageView)owner.activity.findViewById(R.id.web_home));
        HtmlModeActivity.setMenuButton(owner.activity, (ImageView)owner.activity.findViewById(R.id.web_menu));
        // The menu button is hidden in both branches.
        HtmlModeActivity.getMenuButton(owner.activity).setVisibility(View.GONE);
        // When navigation is off, home, close and the whole bottom bar are hidden, and back,
        // forward and refresh get no listeners here.
        if(owner.activity.webModeInfo.showNavigation)
        {
            HtmlModeActivity.getBackButton(owner.activity).setOnClickListener(new BackClickListener(this));
            HtmlModeActivity.getForwardButton(owner.activity).setOnClickListener(new ForwardClickListener(this));
            HtmlModeActivity.getRefreshButton(owner.activity).setOnClickListener(new RefreshClickListener(this));
            HtmlModeActivity.getHomeButton(owner.activity).setOnClickListener(new HomeClickListener(this));
            HtmlModeActivity.getCloseButton(owner.activity).setOnClickListener(new WebCloseClickListener(this));
            // Back and home also get touch listeners alongside their click listeners.
            HtmlModeActivity.getBackButton(owner.activity).setOnTouchListener(new HtmlBackTouchListener(this));
            HtmlModeActivity.getHomeButton(owner.activity).setOnTouchListener(new HtmlDragTouchListener(this));
        } else
        {
            HtmlModeActivity.getHomeButton(owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getCloseButton(owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getBottomBar(owner.activity).setVisibility(View.GONE);
        }
        owner.activity.webView = (WebView)owner.activity.findViewById(R.id.web_view);
        // JavaScript and DOM storage are on; form and password saving, zoom and multiple windows
        // are off; a wide viewport is used.
        owner.activity.webView.getSettings().setJavaScriptEnabled(true);
        owner.activity.webView.getSettings().setSaveFormData(false);
        owner.activity.webView.getSettings().setSavePassword(false);
        owner.activity.webView.getSettings().setSupportZoom(false);
        owner.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        owner.activity.webView.requestFocus(View.FOCUS_DOWN);
        owner.activity.webView.getSettings().setDatabaseEnabled(true);
        owner.activity.webView.getSettings().setDomStorageEnabled(true);
        owner.activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
        owner.activity.webView.setOnTouchListener(new HtmlTapListener(this));
        owner.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
        owner.activity.webView.getSettings().setSupportMultipleWindows(false);
        owner.activity.webView.getSettings().setUseWideViewPort(true);
        owner.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts can call the JavascriptInterface under the name zhuievent.
        owner.activity.webView.addJavascriptInterface(new JavascriptInterface(owner.activity), "zhuievent");
        owner.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
        // Network images are blocked, so they are not loaded while this setting stays on.
        owner.activity.webView.getSettings().setBlockNetworkImage(true);
        // All clients and listeners are attached before loadUrl, so the first load already reports
        // to HtmlWebViewClient and HtmlChromeClient.
        owner.activity.webView.loadUrl(owner.activity.url);
        ApiClient.logDebug("ZhuiDebug", owner.activity.url);
    }

    final HtmlLoadTask owner;
}
