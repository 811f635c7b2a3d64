/*
 * Row holder caching the coupon label view; the constructor ignores its view argument.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3373897.view.WeShopOrderCartView;

public final class OrderCartSummaryHolder {
    TextView label;

    OrderCartSummaryHolder(WeShopOrderCartView view) {
    }
}
