package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3373897.view.ModulePageView;

final class ModulePageLoadErrorDialog implements Runnable {

    final ModulePageLoadTask parent;
    private Exception error;
    
    ModulePageLoadErrorDialog(ModulePageLoadTask p, Exception e) {
        parent = p;
        error = e;
    }
    
    @Override
    public final void run() {
        // Retry restarts the load task and the negative button closes the activity. The message is
        // the exception's own text, which can be null.
        new AlertDialog.Builder(ModulePageView.getActivity(parent.view))
                .setIcon(2130837672)
                .setTitle(2131165224)
                .setMessage(error.getMessage())
                .setPositiveButton(2131165223, new ModulePageErrorRetryListener(this))
                .setNegativeButton(2131165275, new ModulePageErrorExitListener(this))
                .show();
    }
}
