/*
 * Web view client for module and content pages. It cancels every SSL error, and once a page
 * finishes it restores image loading and visibility and syncs cookies. When built with a module
 * view it also clears that view's loading flag. Links other than mailto, geo and tel go to the API
 * client's URL handler, which decides whether the web view loads them; those three schemes go to
 * an external ACTION_VIEW intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3373897.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {

    /**
     * Null when built from an activity alone, so code using it must check first, as onPageFinished
     * does.
     */
    private ModulePageView view;

    private Activity activity;
    
    public ModulePageWebViewClient(ModulePageView v) {
        view = v;
        activity = ModulePageView.getActivity(v);
    }

    /** A content page's links, handed on as a module page's are. */
    public ModulePageWebViewClient(Activity a) {
        activity = a;
    }
    
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
    }
    
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ApiClient.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        // Image loading is switched back on here, so images that were blocked during the load are
        // fetched once the page has finished.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        if (this.view != null)
            ModulePageView.setLoading(this.view, false);
        // CookieSyncManager.getInstance throws unless createInstance has run earlier.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("tel:")) {
            UrlHandleResult result = ApiClient.handleUrl(this.activity, url);
            if (result.openInWebView) {
                super.shouldOverrideUrlLoading(webView, url);
                // Returning false lets the web view load the URL itself.
                return false;
            } else {
                if (result.type == ActionType.ACTIONGROUP) {
                    // For an action group the value must parse as an int: "12" leads to a call
                    // with "actionitems:12", while a non-numeric value throws
                    // NumberFormatException.
                    int actionId = Integer.parseInt(result.value);
                    ApiClient.handleUrl(this.activity, "actionitems:" + actionId);
                }
                return true;
            }
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            this.activity.startActivity(i);
            return true;
        }
    }
}
