/*
 * Background loader for a module page. It marks the view as loading, fetches the page data with
 * the view's id and parameters, and stores it on the view. A non-empty result menu ends loading
 * and posts the menu; otherwise the page is shown. Any exception clears the flag, dismisses the
 * progress dialog and posts the error dialog.
 */
package unnamed;

import cn.ralrotra.client3373897.view.ModulePageView;

public final class ModulePageLoadTask implements Runnable {
    
    final ModulePageView view;

    @Override
    public final void run() {
        try {

            // A run that starts while another is loading does nothing at all, and leaves the
            // progress dialog showing.
            if (!ModulePageView.isLoading(view)) {
                ModulePageView.setLoading(view, true);

                ModulePageView
                        .setPageData(view, ApiClient.loadModulePage(ModulePageView.getActivity(view), ModulePageView.getPageId(view), ModulePageView.getPageParams(view)));

                if (!ModulePageView.getPageData(view).result.isEmpty) {
                    ActionMenuData result = ModulePageView.getPageData(view).result;
                    // Loading ends here too, so the menu's reload can run.
                    ModulePageView.setLoading(view, false);
                    ModulePageView.getProgressDialog(view).dismiss();
                    ModulePageView.getMenuHandler(view).post(new ModulePageLoadFinisher(this, result));
                } else {
                    // The loading flag is not cleared on this branch.
                    ModulePageView.showPage(view);
                    ModulePageView.getProgressDialog(view).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ModulePageView.setLoading(view, false);
            ModulePageView.getProgressDialog(view).dismiss();
            ModulePageView.getErrorHandler(view).post(new ModulePageLoadErrorDialog(this, e));
        }
    }

    public ModulePageLoadTask(ModulePageView v) {
        view = v;
    }
}
