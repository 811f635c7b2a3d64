/*
 * Caches the coupon label view of a submit list row; the constructor stores nothing.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3373897.view.WeShopOrderSubmitView;

public final class OrderSubmitItemHolder {
    TextView label;

    OrderSubmitItemHolder(WeShopOrderSubmitView view) {
    }
}
