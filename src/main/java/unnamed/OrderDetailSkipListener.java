/*
 * Launches the second action of the loaded detail after setting that item's needConfirm to false.
 * The detail must be loaded and must have at least two actions, and the flag change stays on the
 * item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopOrderDetailPage;

public final class OrderDetailSkipListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;

    public OrderDetailSkipListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        ((ActionItem) WeShopOrderDetailPage.getDetail(this.page).actions.get(1)).needConfirm = false;
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), (ActionItem) WeShopOrderDetailPage.getDetail(this.page).actions.get(1), null);
    }
}
