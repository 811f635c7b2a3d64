/*
 * Answers a click on a dialog's button by dismissing that dialog; which button was pressed makes
 * no difference.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.MyWebChromeClient;

/**
 * 关闭网页alert对话框的listener
 */
final class AlertDismissListener implements DialogInterface.OnClickListener {
	private MyWebChromeClient owner;

	AlertDismissListener(MyWebChromeClient owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
