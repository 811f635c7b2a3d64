/*
 * Handles the web toolbar's back button: the web view goes back a page when it has history, else a
 * dialog asks whether to exit the app.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3373897.R;

/**
 * web模式工具栏后退键：网页可后退时后退，否则询问是否退出
 */
final class BackClickListener implements View.OnClickListener {

	final WebPageLoader loader;

	BackClickListener(WebPageLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void onClick(View v) {
		if (loader.owner.activity.webView.canGoBack()) {
			loader.owner.activity.webView.goBack();
		} else {
			// Only Yes acts, through ExitOnConfirmListener; No just closes the dialog.
			new AlertDialog.Builder(loader.owner.activity)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.alerttitle)
				.setMessage(R.string.exitdialogmsg)
				.setPositiveButton(R.string.yes, new ExitOnConfirmListener(this)).setNegativeButton(R.string.no, null).show();
		}
	}
}
