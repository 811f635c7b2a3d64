package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One item a shop or a banner shows, and the action it opens.
 */
public class ShopItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionItem action;

	public ShopItem(JSONObject json) {
		if (json.optJSONObject("action") != null)
			action = new ActionItem(json.optJSONObject("action"));
	}
}
