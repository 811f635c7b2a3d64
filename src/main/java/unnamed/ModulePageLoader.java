/*
 * Hide callback that reloads the module page through the view's reloadPage each time the hide
 * event fires.
 */
package unnamed;

import cn.ralrotra.client3373897.view.ModulePageView;

public final class ModulePageLoader implements HideCallback {

    private ModulePageView view;
    public ModulePageLoader(ModulePageView v) {
        view = v;
    }
    
    @Override
    public final void onHide() {
        ModulePageView.reloadPage(view);
    }

}
