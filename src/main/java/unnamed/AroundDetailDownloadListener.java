/*
 * Intercepts a download started in the detail WebView and shows a yes/no dialog built from
 * resources instead of downloading.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3373897.MyApplication;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopAroundDetailView;

    /**
     * 详情下载监听
     */
	public final class AroundDetailDownloadListener implements DownloadListener
	{
		public AroundDetailDownloadListener(WeShopAroundDetailView view)
		{
		}

		@Override
		public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
		{
			// The dialog is built on MyApplication.currentContext rather than on the view's
			// activity. Only the yes listener receives the URL; the no listener gets just this
			// object.
			new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.notify_logo).setTitle(R.string.open_in_browser).setMessage(R.string.open_in_browser_message).setPositiveButton(R.string.button_yes, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.button_no, new DownloadCancelListener(this)).show();
		}
	}
