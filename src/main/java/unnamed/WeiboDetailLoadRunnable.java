/*
 * Loads the detail page's content and renders it, guarded by the view's loading flag so that a run
 * finding the flag set does nothing. On success it renders the page info, clears the flag and
 * dismisses the loading dialog. On a failed status it posts a WeiboDetailResultRunnable to the
 * view's handler. On an exception it clears the flag, dismisses the dialog and posts an
 * ErrorReportRunnable.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeiboDetailPageView;

public final class WeiboDetailLoadRunnable implements Runnable {

    /**
     * Left package-visible because WeiboDetailResultRunnable reads the view through this field.
     */
    final WeiboDetailPageView detailView;

    public WeiboDetailLoadRunnable(WeiboDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void run() {
        if (!WeiboDetailPageView.isLoading(detailView)) {
            WeiboDetailPageView.setLoading(detailView, true);
            ApiClient.log("ZhuiDebug", "StartLoadingHtml");
            try {
                WeiboDetailPageView.setLoadResult(detailView, ApiClient.loadContent(WeiboDetailPageView.getHost(detailView), WeiboDetailPageView.getRequest(detailView).zid, WeiboDetailPageView.getRequest(detailView).actionId, "", WeiboDetailPageView.getRequest(detailView).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getRequest(detailView), true));
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                if (!WeiboDetailPageView.getLoadResult(detailView).status.success) {
                    ActionMenuData result = WeiboDetailPageView.getLoadResult(detailView).status;
                    // The saved status is shown through the view's handler rather than from this
                    // run.
                    WeiboDetailPageView.getHandler(detailView).post(new WeiboDetailResultRunnable(this, result));
                } else {
                    WeiboDetailPageView.renderPage(detailView, WeiboDetailPageView.getHost(detailView), WeiboDetailPageView.getLoadResult(detailView).pageInfo);
                    WeiboDetailPageView.setLoading(detailView, false);
                    WeiboDetailPageView.getLoadingDialog(detailView).dismiss();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Clearing the flag after an error lets a later run attempt the load again.
                WeiboDetailPageView.setLoading(detailView, false);
                WeiboDetailPageView.getLoadingDialog(detailView).dismiss();
                WeiboDetailPageView.getHandler(detailView).post(new ErrorReportRunnable(this, ex));
            }
        }
    }
}
