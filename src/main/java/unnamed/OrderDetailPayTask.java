/*
 * Run on a new thread by the result listener. When the result code is 60235, it starts another
 * thread that runs the page's load task, which fetches the detail again.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopOrderDetailPage;

final class OrderDetailPayTask implements Runnable {
    private OrderDetailActivityResultListener listener;
    private int resultCode;

    OrderDetailPayTask(OrderDetailActivityResultListener peer, int resultCode) {
        this.listener = peer;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        if (this.resultCode == 60235) {
            new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
        }
    }
}
