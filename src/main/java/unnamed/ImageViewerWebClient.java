/*
 * WebViewClient for the image viewer. Whenever a page fails to load, it shows a long toast with
 * the load-failure text followed by the error description; onPageFinished only defers to the base
 * class.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3373897.ImageViewerActivity;
import cn.ralrotra.client3373897.R;

/**
 * webview client，处理加载错误
 */
public final class ImageViewerWebClient extends WebViewClient {
	
	private ImageViewerActivity activity;
	
	/**
	 * 构造函数
	 * @param activity ImageViewerActivity
	 */
	public ImageViewerWebClient(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    Toast.makeText(this.activity, this.activity.getString(R.string.loadfailexception) + ": " + description, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
  }
}
