package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * An item shown in a list of a shop's items: its title, picture and the action that opens it.
 */
public class ShopItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String imageUrl = "";
	public ActionItem action;

	public ShopItem(JSONObject json) {
		title = json.optString("title");
		imageUrl = json.optString("imageUrl");
		action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
	}
}
