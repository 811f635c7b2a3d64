/*
 * On a click, launches the given action item with the detail page's activity and a null last
 * argument, exactly as the action listener does.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopOrderDetailPage;

public final class OrderDetailConfirmListener implements View.OnClickListener {
    private ActionItem item;
    private WeShopOrderDetailPage page;

    public OrderDetailConfirmListener(WeShopOrderDetailPage page, ActionItem item) {
        this.page = page;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
    }
}
