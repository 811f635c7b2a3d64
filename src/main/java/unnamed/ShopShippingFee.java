package unnamed;

import org.json.JSONObject;

/**
 * The shipping fee of one shop of an order cart.
 */
public class ShopShippingFee {
	public long shopId;
	public ShippingFee shippingFee;

	public ShopShippingFee(JSONObject json) {
		shopId = json.optLong("shopId");
		shippingFee = new ShippingFee(json.optJSONObject("shippingFee"));
	}
}
