/*
 * Click handler for a cart row's discount area. It opens the cart view's coupon selector for the
 * item's group and passes that group's option list and coupon list, both looked up at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class OrderCartItemClickListener implements View.OnClickListener {
    private OrderCartAdapter adapter;
    private CartItem item;

    OrderCartItemClickListener(OrderCartAdapter peer, CartItem item) {
        this.adapter = peer;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderCartView.showCouponSelector(this.adapter.view, this.item.groupId, (List) this.adapter.view.itemInfoMap.get(Integer.valueOf(this.item.groupId)), (ArrayList) this.adapter.view.couponMap.get(Integer.valueOf(this.item.groupId)));
    }
}
