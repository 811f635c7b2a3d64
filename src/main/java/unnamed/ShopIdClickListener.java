/*
 * Opens the shop's page by launching action type 200010 with "&shopId=" followed by the detail's
 * shop id. No login check is made.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener {

    private WeShopDetailPageView view;

    public ShopIdClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionType = 200010;
        item.actionParam = "&shopId="
                + WeShopDetailPageView.getDetail(view).shop.shopId;
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), item, null);
    }
}
