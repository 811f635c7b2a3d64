/*
 * Retry button of the module page load error dialog: it shows the progress dialog again and runs
 * the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {

    private ModulePageLoadErrorDialog parent;
    
    ModulePageErrorRetryListener(ModulePageLoadErrorDialog parent) {
        this.parent = parent;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getProgressDialog(parent.parent.view).show();
        // The progress dialog is shown before the thread starts, and the load task dismisses it in
        // both its success and error paths.
        new Thread(ModulePageView.getLoadTask(parent.parent.view)).start();
    }
}
