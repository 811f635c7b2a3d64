/*
 * Answers a web view download request by asking the user, in a dialog on the current activity,
 * whether to open the link in the browser. The URL goes to the confirm listener, while the cancel
 * listener gets only this object. The constructor keeps nothing from the module view.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3373897.MyApplication;
import cn.ralrotra.client3373897.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {

    public ModulePageDownloadListener(ModulePageView moduleView) {
        
    }
    
    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        
        // The dialog is built on MyApplication.currentActivity, so that field must hold a live
        // activity when a download starts.
        new AlertDialog.Builder(MyApplication.currentActivity)
                .setIcon(R.drawable.dialog_icon)
                .setTitle(R.string.dialog_title)
                .setMessage(R.string.open_in_browser_message)
                .setPositiveButton(R.string.button_yes, new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.button_no, new DownloadCancelListener(this))
                .show();
    }
}
