/*
 * Background job that fetches the order detail for the action parameter of the page's activity and
 * stores it on the page. A failed status posts the refused task and any exception posts the error
 * task, both through the page's handler. On success it calls onDetailLoaded on the thread that is
 * running this task.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask implements Runnable {
    final WeShopOrderDetailPage page;

    public OrderDetailLoadTask(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        try {
            WeShopOrderDetailPage.setDetail(this.page, ApiClient.getOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getActivity(this.page).actionItem.actionParam));
            if (!WeShopOrderDetailPage.getDetail(this.page).status.success) {
                WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailRefusedTask(this));
                return;
            }
            this.page.onDetailLoaded();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailErrorTask(this, e));
        }
    }
}
