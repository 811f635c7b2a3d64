package unnamed;

import cn.ralrotra.client3373897.view.WeShopMyOrderView;

public class OrderViewHelper {
	public final WeShopMyOrderView view;
	
	public OrderViewHelper(WeShopMyOrderView weshopmyorderview)
    {
        view = weshopmyorderview;
    }
	
	public void showOrders(OrderListResult orderlistresult) {
		view.showOrders(orderlistresult);
	}
}
