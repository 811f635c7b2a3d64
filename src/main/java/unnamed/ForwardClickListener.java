/*
 * Forward button of the web-mode toolbar: it moves the activity's WebView forward one page when
 * the history allows this, and otherwise does nothing.
 */
package unnamed;

import android.view.View;

/**
 * web模式工具栏前进键
 */
final class ForwardClickListener implements View.OnClickListener {

	private WebPageLoader loader;

	ForwardClickListener(WebPageLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void onClick(View v) {
		if (loader.owner.activity.webView.canGoForward())
			loader.owner.activity.webView.goForward();
	}
}
