/*
 * Shows a failed load status on the detail page. WeiboDetailLoadRunnable posts it to the view's
 * handler, and it passes the page's host and the saved status to showResult.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeiboDetailPageView;

final class WeiboDetailResultRunnable implements Runnable {

    private WeiboDetailLoadRunnable owner;

    private ActionMenuData result;

    WeiboDetailResultRunnable(WeiboDetailLoadRunnable weiboDetailLoadRunnable, ActionMenuData result) {
        owner = weiboDetailLoadRunnable;
        this.result = result;
    }

    @Override
    public final void run() {
        owner.detailView.showResult(WeiboDetailPageView.getHost(owner.detailView), result);
    }
}
