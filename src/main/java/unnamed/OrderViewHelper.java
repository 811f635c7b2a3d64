/*
 * Passes an order list result straight to WeShopMyOrderView's showOrders.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopMyOrderView;

public class OrderViewHelper {
	public final WeShopMyOrderView view;
	
	public OrderViewHelper(WeShopMyOrderView view)
    {
        this.view = view;
    }
	
	public void showOrders(OrderListResult result) {
		view.showOrders(result);
	}
}
