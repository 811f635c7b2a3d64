/*
 * Runnable that the module page load task posts to the menu handler, so that the action menu for a
 * non-empty load result is shown on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client3373897.view.ModulePageView;

final class ModulePageLoadFinisher implements Runnable {

    private ModulePageLoadTask parent;
    private ActionMenuData result;

    ModulePageLoadFinisher(ModulePageLoadTask parent, ActionMenuData result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        parent.view.showActionMenu(ModulePageView.getActivity(parent.view), result);
    }
}
