package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A detail page: the item shown and its two pages of rows.
 */
public class DetailPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public DetailItem content;

	public DetailPage(JSONObject json) {
		if (json != null && json.has("content"))
			content = new DetailItem(json.optJSONObject("content"));
	}
}
