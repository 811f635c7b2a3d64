/*
 * Exit button of the module page load error dialog: it finishes the activity that hosts the module
 * view, reached through the dialog and its load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.ModulePageView;

final class ModulePageErrorExitListener implements DialogInterface.OnClickListener {

    private ModulePageLoadErrorDialog parent;
    
    ModulePageErrorExitListener(ModulePageLoadErrorDialog parent) {
        this.parent = parent;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getActivity(parent.parent.view).finish();
    }
}
