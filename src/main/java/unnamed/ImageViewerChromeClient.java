/*
 * Chrome client for the image viewer's WebView. It forwards load progress to the activity's window
 * progress, multiplying by 100 to map the WebView's 0-100 range onto the window's 0-10000 scale.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3373897.ImageViewerActivity;

/**
 * imageviewer里webview的chrome client
 */
public final class ImageViewerChromeClient extends WebChromeClient {
	
	private ImageViewerActivity activity;
	
  /**
   * 构造函数
   * @param activity ImageViewerActivity
   */
  public ImageViewerChromeClient(ImageViewerActivity activity) {
  	this.activity = activity;
  }
  
  @Override
  public final void onProgressChanged(WebView view, int progress) {
    this.activity.setProgress(progress * 100);
  }
}
