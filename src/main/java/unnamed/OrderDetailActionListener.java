/*
 * Click listener that launches its stored action item through the launcher, using the detail
 * page's activity and null as the last argument; the item is fixed at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopOrderDetailPage;

public final class OrderDetailActionListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;
    private ActionItem item;

    public OrderDetailActionListener(WeShopOrderDetailPage page, ActionItem item) {
        this.page = page;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
    }
}
