/*
 * Holds a discount label and value as strings; the constructor ignores its view.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopOrderSubmitView;

public final class OrderSubmitDiscount {
    public String label;
    public String value;

    public OrderSubmitDiscount(WeShopOrderSubmitView view) {
    }
}
