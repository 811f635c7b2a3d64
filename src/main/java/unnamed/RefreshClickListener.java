/*
 * Reloads the activity's WebView, reached through the loader's owner, when the refresh button is
 * tapped.
 */
package unnamed;

import android.view.View;

/**
 * web模式工具栏刷新键
 */
final class RefreshClickListener implements View.OnClickListener {

	private WebPageLoader loader;

	RefreshClickListener(WebPageLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void onClick(View v) {
		loader.owner.activity.webView.reload();
	}
}
