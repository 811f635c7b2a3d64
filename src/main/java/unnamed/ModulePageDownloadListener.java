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
        
        // Nothing is downloaded here. The URL goes to the confirm listener, and only the positive
        // button acts on it.
        new AlertDialog.Builder(MyApplication.currentActivity)
                .setIcon(2130837672)
                .setTitle(2131165224)
                .setMessage(2131165373)
                .setPositiveButton(2131165221, new DownloadConfirmListener(this, url))
                .setNegativeButton(2131165222, new DownloadCancelListener(this))
                .show();
    }
}
