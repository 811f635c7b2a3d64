package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One choice of a form list: the value sent and the label shown.
 */
public class CatalogOption implements Serializable {
	private static final long serialVersionUID = 1L;

	public String value;
	public String label;

	public CatalogOption(JSONObject json) {
		value = json.optString("value");
		label = json.optString("label");
	}

	public static ArrayList list(JSONArray array) {
		ArrayList options = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			options.add(new CatalogOption(array.optJSONObject(i)));
		return options;
	}
}
