/*
 * Holder pairing a remark text, initially empty, with an integer type.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopOrderCartView;

public final class OrderCartRemark {
    String text = "";
    public int type;

    public OrderCartRemark(WeShopOrderCartView view) {
    }
}
