/*
 * Hands every download the WebView starts to the system by viewing its URL with an ACTION_VIEW
 * intent from the web-mode activity; the user agent, content disposition, MIME type and length are
 * ignored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * web模式中的下载交给系统处理
 */
final class HtmlDownloadListener implements DownloadListener {

	private WebPageLoader owner;

	/**
	 * 构造函数
	 * @param owner WebPageLoader
	 */
	HtmlDownloadListener(WebPageLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		this.owner.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
