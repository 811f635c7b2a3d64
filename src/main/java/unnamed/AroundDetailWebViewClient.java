/*
 * Steers page events of the detail WebView. A load error becomes a toast posted to the UI handler,
 * an SSL error cancels the load, and a finished page unblocks images and syncs cookies. Each link
 * is passed through ApiClient.handleUrl, whose result decides whether the WebView loads it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3373897.view.WeShopAroundDetailView;

import java.util.Iterator;
import java.util.List;

/**
 * 详情控件内嵌WebView事件
 *
 */
public final class AroundDetailWebViewClient extends WebViewClient
{
	public AroundDetailWebViewClient(WeShopAroundDetailView view)
	{
      this.aroundDetailView = view;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		WeShopAroundDetailView.getUiHandler(this.aroundDetailView).post(new AroundDetailErrorToast(this,description));
	}

	final WeShopAroundDetailView aroundDetailView;

	@Override
	@TargetApi(8)
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		// Clearing the block here lets any network images on the page load now that it has
		// finished.
		view.getSettings().setBlockNetworkImage(false);
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Returning true tells the WebView the URL was handled here, so it does not load the URL
		// itself.
		boolean handled = true;
		UrlHandleResult urlResult = ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.aroundDetailView), url);
		// Taobao ad redirects open in the Taobao app when it is installed
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			List activities = WeShopAroundDetailView.getActivity(this.aroundDetailView).getPackageManager().queryIntentActivities(intent, 0);
			Iterator iterator = activities.iterator();
			while (iterator.hasNext()) {
				ResolveInfo info = (ResolveInfo)iterator.next();
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					WeShopAroundDetailView.getActivity(this.aroundDetailView).startActivity(intent);
					break;
				}

			}
			// Returning false lets the WebView load the redirect itself as well, whether or not an
			// app was launched.
			return false;
		}

		if (urlResult.openInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			// Returning false hands the URL back to the WebView to load.
			handled = false;
		}
		else if (urlResult.type == ActionType.ACTIONGROUP) {
			// The value must be a decimal integer, or NumberFormatException leaves this callback.
			// The group is then handled again as an actionitems URL: for example, a value of "12"
			// becomes "actionitems:12".
			int id = Integer.parseInt(urlResult.value);
			ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.aroundDetailView), "actionitems:" + id);
		}
		return handled;
	}
}
