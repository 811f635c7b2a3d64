/*
 * WebChromeClient wrapper for the web-mode WebView that handles file-upload requests and
 * JavaScript alerts. Each openFileChooser variant stores the WebView's ValueCallback on
 * HtmlModeActivity and starts a GET_CONTENT chooser with request code 1, keeping the callback for
 * when the chooser result comes back to the activity. onJsAlert shows a native dialog in place of
 * the page's alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3373897.HtmlModeActivity;
import cn.ralrotra.client3373897.MyWebChromeClient;
import cn.ralrotra.client3373897.R;

/**
 * WebView的chromeClient，处理onJsAlert等
 */
final class HtmlChromeClient extends MyWebChromeClient {
	
	private WebPageLoader owner;
	
	/**
	 * 构造函数
	 * @param owner WebPageLoader
	 * @param chromeClient chromeClient
	 */
	HtmlChromeClient(WebPageLoader owner, WebChromeClient chromeClient) {
		super(chromeClient);
		this.owner = owner;
	}
	
  @Override
  public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
    HtmlModeActivity.setUploadCallback(this.owner.owner.activity, uploadMsg);
    Intent i = new Intent("android.intent.action.GET_CONTENT");
    i.addCategory("android.intent.category.OPENABLE");
    i.setType("image/*");
    this.owner.owner.activity.startActivityForResult(Intent.createChooser(i, this.owner.owner.activity.getString(R.string.fileupload)), 1);
  }

  @Override
  public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
    HtmlModeActivity.setUploadCallback(this.owner.owner.activity, uploadMsg);
    Intent i = new Intent("android.intent.action.GET_CONTENT");
    i.addCategory("android.intent.category.OPENABLE");
    i.setType("image/*");
    this.owner.owner.activity.startActivityForResult(Intent.createChooser(i, this.owner.owner.activity.getString(R.string.fileupload)), 1);
  }

  @Override
  public final void openFileChooser(ValueCallback uploadMsg) {
    // The one-argument variant does nothing while a callback is already stored. Otherwise it asks
    // for any file type and uses a different chooser title.
    if (HtmlModeActivity.getUploadCallback(this.owner.owner.activity) != null) return;
    HtmlModeActivity.setUploadCallback(this.owner.owner.activity, uploadMsg);
    Intent i = new Intent("android.intent.action.GET_CONTENT");
    i.addCategory("android.intent.category.OPENABLE");
    i.setType("*/*");
    this.owner.owner.activity.startActivityForResult(Intent.createChooser(i, this.owner.owner.activity.getString(R.string.file_chooser)), 1);
  }

  @Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.owner.activity)
      .setTitle(R.string.alerttitle)
      .setMessage(message)
      .setNegativeButton(R.string.exit, new AlertDismissListener(HtmlChromeClient.this));
    // Because the dialog can't be cancelled, it closes only through its exit button, which uses
    // AlertDismissListener.
    builder.setCancelable(false);
    builder.create();

    builder.show();
    // The JsResult is cancelled at once and true is returned, so the page's script is released
    // without waiting for the native dialog.
    result.cancel();
    return true;
  }
}
