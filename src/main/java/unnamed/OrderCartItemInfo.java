/*
 * Plain field holder for entries of the cart's per-group lists; the constructor ignores its view
 * argument.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopOrderCartView;

public final class OrderCartItemInfo {
    public String code;
    public String title;
    public int type;
    public long shopId;
    public String shippingTitle;
    public String shippingValue;

    public OrderCartItemInfo(WeShopOrderCartView view) {
    }
}
