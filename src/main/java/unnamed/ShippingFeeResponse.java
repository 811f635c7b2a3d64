/*
 * Parses a response body into its status and one ShopShippingFee for each element of the shopFees
 * array. A missing array leaves the list empty, and a body that is not JSON makes the constructor
 * throw.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shipping fees of an order cart's shops for a receiver.
 */
public class ShippingFeeResponse {
	public ActionMenuData status;
	public ArrayList<ShopShippingFee> shopFees = new ArrayList<ShopShippingFee>();

	public ShippingFeeResponse(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		JSONArray fees = json.optJSONArray("shopFees");
		for (int i = 0; fees != null && i < fees.length(); i++)
			shopFees.add(new ShopShippingFee(fees.optJSONObject(i)));
	}
}
