/*
 * Hide callback that, like ModulePageLoader, calls the view's reloadPage when the hide event
 * fires.
 */
package unnamed;

import cn.ralrotra.client3373897.view.ModulePageView;

public final class ModulePageReloader implements HideCallback {

    private ModulePageView view;
    public ModulePageReloader(ModulePageView v) {
        view = v;
    }
    
    @Override
    public final void onHide() {
        ModulePageView.reloadPage(view);
    }

}
