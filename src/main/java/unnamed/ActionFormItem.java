package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One field of an action form: its key, kind, label and options; catalogKey names the catalog a
 * dependent list is fetched from.
 */
public class ActionFormItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Field kinds. */
	public static final int TEXT = 0, COMMENT = 1, CHECKBOX = 2, SPINNER = 3, PHOTO = 4, ACTION = 5;

	public String key;
	public String catalogKey;
	public String sourceId;
	public String title;
	public String value;
	public int type;
	public ArrayList options = new ArrayList();

	public ActionFormItem(JSONObject json) {
		key = json.optString("key");
		catalogKey = json.optString("catalogKey");
		sourceId = json.optString("sourceId");
		title = json.optString("title");
		value = json.optString("value");
		type = json.optInt("type");
		options = CatalogOption.list(json.optJSONArray("options"));
	}

	public static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionFormItem(array.optJSONObject(i)));
		return items;
	}
}
