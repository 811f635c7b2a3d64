/*
 * Wraps the body in an HttpResponse, then reads the status, the shop's name and one ShopItem for
 * each element of items; a missing items array leaves the list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A shop's home page: its name and products.
 */
public class ShopHomeResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData status;
	public String name;
	public ArrayList items = new ArrayList();

	public ShopHomeResult(String json) throws JSONException {
		HttpResponse response = new HttpResponse(json);
		status = new ActionMenuData(response.getObject("StatusInfo"));
		// name is an empty string when the key is missing.
		name = response.json.optString("name");
		JSONArray list = response.json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new ShopItem(list.optJSONObject(i)));
	}
}
