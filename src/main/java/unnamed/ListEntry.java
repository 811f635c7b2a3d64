package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One picture entry of a list page; its parameter opens the list it stands for.
 */
public class ListEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imageUrl;
	public String title;
	public String actionParam;

	public ListEntry(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		actionParam = json.optString("actionParam");
	}
}
