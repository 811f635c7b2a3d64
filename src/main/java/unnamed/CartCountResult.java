package unnamed;

import org.json.JSONObject;

/**
 * The number of items in the cart.
 */
public class CartCountResult {
	public ActionMenuData status;
	public int count;

	public CartCountResult(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		count = json.optInt("count");
	}
}
