/*
 * Posted when the loaded detail reports failure, it shows the status message of the detail the
 * load task stored, through the page's activity.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopOrderDetailPage;

final class OrderDetailRefusedTask implements Runnable {
    private OrderDetailLoadTask task;

    OrderDetailRefusedTask(OrderDetailLoadTask peer) {
        this.task = peer;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.task.page, WeShopOrderDetailPage.getActivity(this.task.page), WeShopOrderDetailPage.getDetail(this.task.page).status.message);
    }
}
