/*
 * Action callback whose refresh only redraws the module view's title bar; it does not reload the
 * page data.
 */
package unnamed;

import cn.ralrotra.client3373897.view.ModulePageView;

public final class ModulePageRefresher implements ActionCallback {

    private ModulePageView view;
    public ModulePageRefresher(ModulePageView v) {
        view = v;
    }
    
    @Override
    public final void refresh() {
        ModulePageView.refreshTitleBar(view);
    }

}
