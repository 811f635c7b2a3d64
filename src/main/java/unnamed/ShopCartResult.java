/*
 * Parses a response body into its status, one CartItem for each element of lines, the total and
 * the order action; a body that is not JSON makes the constructor throw.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shopping cart: its lines, the total and the action that settles it.
 */
public class ShopCartResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData status;
	public ArrayList<CartItem> items = new ArrayList<CartItem>();
	public double total;
	public ActionItem orderAction;

	public ShopCartResult(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		JSONArray lines = json.optJSONArray("lines");
		for (int i = 0; lines != null && i < lines.length(); i++)
			items.add(new CartItem(lines.optJSONObject(i)));
		// A missing or non-numeric total becomes 0.
		total = json.optDouble("total", 0);
		// orderAction stays null when the key is absent, so callers must check it before settling.
		orderAction = json.has("orderAction") ? new ActionItem(json.optJSONObject("orderAction")) : null;
	}
}
