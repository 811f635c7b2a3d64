/*
 * Home button in web mode: if the WebView shows any URL other than the activity's start URL, it
 * loads the start URL. If the start URL is already shown, it opens an exit dialog whose Yes button
 * is HomeExitConfirmListener and whose No button just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3373897.R;

/**
 * web模式Home键：回到首页；已在首页时询问是否退出
 */
final class HomeClickListener implements View.OnClickListener {

	final WebPageLoader loader;

	HomeClickListener(WebPageLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void onClick(View v) {
		// This is an exact string comparison, so a start URL that the WebView reports in a
		// different form counts as another page.
		if (!loader.owner.activity.url.equals(loader.owner.activity.webView.getUrl())) {
			loader.owner.activity.webView.loadUrl(loader.owner.activity.url);
		} else {
			new AlertDialog.Builder(loader.owner.activity)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.alerttitle)
				.setMessage(R.string.exitdialogmsg)
				.setPositiveButton(R.string.yes, new HomeExitConfirmListener(this)).setNegativeButton(R.string.no, null).show();
		}
	}
}
