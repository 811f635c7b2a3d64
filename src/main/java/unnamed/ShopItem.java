/*
 * Reads a product from a JSON object: its action (built from an empty object when the key is
 * missing, so action is never null), each image address in order, its name, and its price wrapped
 * in Price.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A product on a shop's home: its pictures, name, price and the action it opens.
 */
public class ShopItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionItem action;
	public List imageUrls = new ArrayList();
	public String name;
	public Price price;

	public ShopItem(JSONObject json) {
		action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
		JSONArray list = json.optJSONArray("imageUrls");
		for (int i = 0; list != null && i < list.length(); i++)
			imageUrls.add(list.optString(i));
		name = json.optString("name");
		// A missing price gives an empty string, which Price.format shows as the currency sign
		// alone.
		price = new Price(json.optString("price"));
	}
}
