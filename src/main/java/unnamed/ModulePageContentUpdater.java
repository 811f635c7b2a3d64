/*
 * Shows a loaded module page either as HTML in the page's web view or as native content, hiding
 * the other container. The native branch sets the background color, and starts a background image
 * task when an image is set. It then renders the page data through the view's renderer and clears
 * the loading flag; the HTML branch does not clear that flag here. The title bar is refreshed in
 * both cases.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.ModulePageView;

public final class ModulePageContentUpdater implements Runnable {

    private ModulePageView view;
    public ModulePageContentUpdater(ModulePageView v) {
        view = v;
    }
    
    @Override
    public final void run() {
        // Pages with HTML content are shown in the web view, others are rendered natively
        if (!ModulePageView.getPageData(view).html.equals("")) {
            ModulePageView.getContentLayout(view).setVisibility(View.GONE);
            ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
            // The server URL is the base, so relative links and resources in the HTML resolve
            // against it.
            ModulePageView.getWebView(view).loadDataWithBaseURL(
                    ServerUrls.getServerUrl(ModulePageView.getActivity(view), ""),
                    ModulePageView.getPageData(view).html, "text/html", "utf-8", "");
        }else {
            ModulePageView.getWebView(view).setVisibility(View.GONE);
            ModulePageView.getContentLayout(view).setVisibility(View.VISIBLE);
            // Zero means no color was given, so the layout keeps its current background.
            if (ModulePageView.getPageData(view).backgroundColor != 0) {
                ModulePageView.getContentLayout(view).setBackgroundColor(ModulePageView.getPageData(view).backgroundColor);
            }
            
            // Null and empty both mean there is no background image.
            if (ModulePageView.getPageData(view).backgroundImage != null
                    && !ModulePageView.getPageData(view).backgroundImage.equals("")) {
                new BackgroundImageTask(ModulePageView.getActivity(view), ModulePageView.getContentLayout(view), ModulePageView
                        .getPageData(view).backgroundImage).execute();
            }             
            ModulePageView.getContentRenderer(view).render(ModulePageView.getPageData(view), ModulePageView.getActivity(view));
            ModulePageView.setLoading(view, false);
        }
        ModulePageView.refreshTitleBar(view);
    }
}
