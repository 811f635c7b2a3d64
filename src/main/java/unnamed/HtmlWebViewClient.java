/*
 * WebViewClient for web mode: when a page finishes loading, it allows network images in the
 * WebView again and marks the page as loaded on the activity.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3373897.HtmlModeActivity;

/**
 * web模式的WebViewClient，页面加载完后再加载网络图片
 */
public final class HtmlWebViewClient extends WebViewClient {

	private WebPageLoader owner;

	/**
	 * 构造函数
	 * @param owner WebPageLoader
	 */
	HtmlWebViewClient(WebPageLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
		HtmlModeActivity.setPageLoaded(this.owner.owner.activity, true);
	}
}
