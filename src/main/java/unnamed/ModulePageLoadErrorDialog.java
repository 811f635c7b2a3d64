/*
 * Runnable posted by the module page load task when loading throws. Run on the error handler's
 * thread, it shows a dialog with the exception message and buttons to retry or exit. The two
 * button listeners reach the module view through this object's parent field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3373897.view.ModulePageView;

final class ModulePageLoadErrorDialog implements Runnable {

    final ModulePageLoadTask parent;
    private Exception error;
    
    ModulePageLoadErrorDialog(ModulePageLoadTask parent, Exception e) {
        this.parent = parent;
        error = e;
    }
    
    @Override
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(parent.view))
                .setIcon(R.drawable.dialog_icon)
                .setTitle(R.string.dialog_title)
                .setMessage(error.getMessage())
                .setPositiveButton(R.string.retry, new ModulePageErrorRetryListener(this))
                .setNegativeButton(R.string.exit, new ModulePageErrorExitListener(this))
                .show();
    }
}
