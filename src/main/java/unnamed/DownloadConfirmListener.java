/*
 * Confirm-button listener for a download prompt: a click views the stored URL with an ACTION_VIEW
 * intent, and the system chooses which app handles it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.ralrotra.client3373897.MyApplication;

/**
 * Opens a download link in the browser once the user agrees.
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private DownloadListener owner;
	private String url;

	public DownloadConfirmListener(DownloadListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The intent starts from the application-wide current activity; if no app can handle the
		// URI, startActivity throws ActivityNotFoundException.
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
