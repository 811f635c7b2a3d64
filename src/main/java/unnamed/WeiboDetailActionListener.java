/*
 * Whenever the action callback fires, it refreshes the host's title bar from the detail page's
 * most recent load result.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeiboDetailPageView;

public final class WeiboDetailActionListener implements ActionCallback {

    private WeiboDetailPageView detailView;

    public WeiboDetailActionListener(WeiboDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void refresh() {
        WeiboDetailPageView.getHost(detailView).updateTitleBar(WeiboDetailPageView.getLoadResult(detailView));
    }
}
