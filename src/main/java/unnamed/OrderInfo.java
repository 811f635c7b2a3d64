/*
 * Builds an order from its JSON object: scalar fields through opt getters, the price parsed from
 * its text by Price, each element of products wrapped as an OrderProduct and the actions as
 * ActionItems. A missing id gives 0 and missing texts give empty strings.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One order of the order list: its title, state, price, products and the actions offered on it.
 */
public class OrderInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public String title;
	public String statusText;
	public Price price;
	public String sellerId;
	public ArrayList products = new ArrayList();
	public ArrayList actions;

	public OrderInfo(JSONObject json) {
		id = json.optLong("id");
		title = json.optString("title");
		statusText = json.optString("statusText");
		price = new Price(json.optString("price"));
		sellerId = json.optString("sellerId");
		JSONArray list = json.optJSONArray("products");
		// A missing products array leaves the list empty instead of failing.
		for (int i = 0; list != null && i < list.length(); i++)
			products.add(new OrderProduct(list.optJSONObject(i)));
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}
