/*
 * Applies a shipping fee response to the cart. For each item group, it matches fee entries by shop
 * id to set the shipping title and value, then refreshes the adapter. It then rebuilds the
 * shipping total and shows goods total minus coupon discount plus shipping.
 */
package unnamed;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopOrderCartView;

import java.util.ArrayList;

final class ShippingFeeUpdater implements Runnable {
	
	private ShippingFeeTask task;
	private ShippingFeeResponse result;
	
	ShippingFeeUpdater(ShippingFeeTask task, ShippingFeeResponse result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public void run() {
		if (result.status.success) {
			
			for (int i=0; i<task.listener.view.itemGroups.size(); ++i) {
				// Only the first item of each group carries the shipping title and value.
				OrderCartItemInfo itemInfo = (OrderCartItemInfo) ((ArrayList) task.listener.view.itemGroups.get(i)).get(0);
				
				// iterate shipping
				for (int j=0; j<result.shopFees.size(); ++j) {
					if (itemInfo.shopId == result.shopFees.get(j).shopId) {
						// States -1 and 0 show the product_shipping label with the fee's text;
						// state 1 shows the text as the title and the formatted price as the
						// value; any other state leaves the item unchanged.
						switch (result.shopFees.get(j).shippingFee.state) {
							case -1:
							case 0:
								itemInfo.shippingTitle = WeShopOrderCartView.getActivity(task.listener.view).getResources().getString(R.string.product_shipping);
								itemInfo.shippingValue = result.shopFees.get(j).shippingFee.text;
								break;
							case 1:
								itemInfo.shippingTitle = result.shopFees.get(j).shippingFee.text;
								itemInfo.shippingValue = result.shopFees.get(j).shippingFee.price.format();
								break;
						}
					}
				}
			}
				
			WeShopOrderCartView.getCartAdapter(task.listener.view).notifyDataSetChanged();
			
			// update shipping fee total: +shipping - coupon
			WeShopOrderCartView.updateShippingFee(task.listener.view, -WeShopOrderCartView.getShippingFee(task.listener.view));
			// Only fees with a positive state and a non-empty price value are parsed and passed to
			// updateShippingFee.
			for (int i=0; i<result.shopFees.size(); ++i) {
				ShippingFee sf = result.shopFees.get(i).shippingFee;
				if (sf.state>0 && sf.price != null && sf.price.value != null && !sf.price.value.equals("")) {
					WeShopOrderCartView.updateShippingFee(task.listener.view, Double.parseDouble(sf.price.value));
				}
			}
			// Formatted with two decimals; for example, goods 100, coupon 10 and shipping 13.5
			// show the prefix followed by 103.50.
			WeShopOrderCartView.getTotalView(task.listener.view).setText(WeShopOrderCartView.getTotalPrefix(task.listener.view) + String.format("%.2f", WeShopOrderCartView.getGoodsTotal(task.listener.view) - WeShopOrderCartView.getCouponDiscount(task.listener.view) + WeShopOrderCartView.getShippingFee(task.listener.view)));
		} else {
			WeShopOrderCartView.showMessage(task.listener.view, WeShopOrderCartView.getActivity(task.listener.view), result.status.message);
		}
		
	}

}
