/*
 * Posted to the page's handler by the detail load task after a failure, it shows the caught
 * exception's message through the page's activity.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable {
    private Exception error;
    private OrderDetailLoadTask task;

    OrderDetailErrorTask(OrderDetailLoadTask peer, Exception error) {
        this.task = peer;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.task.page, WeShopOrderDetailPage.getActivity(this.task.page), this.error.getMessage());
    }
}
