package unnamed;

import android.content.Intent;

import cn.ralrotra.client3373897.view.WeShopOrderDetailPage;

/**
 * Acts only on result code 60235, which pay and complaint return. Request code, data and all other results are ignored.
 */
public final class OrderDetailActivityResultListener implements ActivityResultListener {
    final WeShopOrderDetailPage page;

    public OrderDetailActivityResultListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 60235) {
            new Thread(new OrderDetailPayTask(this, resultCode)).start();
        }
    }
}
