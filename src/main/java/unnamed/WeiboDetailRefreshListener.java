/*
 * When the hide callback fires, it reloads the detail page by passing the page's host to its
 * refresh method.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements HideCallback {

    private WeiboDetailPageView detailView;

    public WeiboDetailRefreshListener(WeiboDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void onHide() {
        WeiboDetailPageView.refreshPage(detailView, WeiboDetailPageView.getHost(detailView));
    }
}
