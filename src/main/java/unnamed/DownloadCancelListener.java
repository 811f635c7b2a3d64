/*
 * Cancel-button listener for a download prompt: a click only dismisses the dialog, so nothing is
 * downloaded.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

public final class DownloadCancelListener implements DialogInterface.OnClickListener {
	private DownloadListener owner;

	public DownloadCancelListener(DownloadListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
