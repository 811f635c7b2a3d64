/*
 * Chrome client for the shop detail web view that replaces JavaScript alerts with a native dialog
 * on the current activity. The view argument is not kept; the given client goes to the superclass.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3373897.MyApplication;
import cn.ralrotra.client3373897.MyWebChromeClient;
import cn.ralrotra.client3373897.view.WeShopAroundDetailView;

public final class ShopAlertChromeClient extends MyWebChromeClient {

    public ShopAlertChromeClient(WeShopAroundDetailView view, WebChromeClient original) {
        super(original);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(MyApplication.currentActivity)
                .setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_close, new AlertDismissListener(this));
        b.setCancelable(true);
        b.create();
        b.show();
        // The JS result is cancelled right after show, so the page's alert call returns at once
        // instead of waiting for the dialog's close button.
        result.cancel();
        return true;
    }
}
