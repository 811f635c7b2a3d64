package unnamed;

import android.content.DialogInterface;

/**
 * 关闭网页alert对话框的listener
 */
final class AlertDismissListener implements DialogInterface.OnClickListener {
	private HtmlChromeClient owner;

	AlertDismissListener(HtmlChromeClient owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
