package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One action the server offers: where it lives (zone, action, source), how it opens (action type,
 * view type) and what it shows (title, text, image).
 */
public class ActionItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int zid;
	public int actionId;
	public int actionType;
	public int viewType;
	public int uiControl;
	public int cacheTime;
	public int sortState;
	public String sourceId = "";
	public String actionParam = "";
	public String moduleName = "";
	public String title = "";
	public String text = "";
	public String imageUrl = "";
	public String server = "";
	public String zidSuffix = "";
	public String name = "";
	public String url = "";
	/** Without it the opened screen is kept out of the back stack. */
	public boolean keepHistory;
	public boolean selected;
	public boolean confirmed;
	public boolean needConfirm;
	public Serializable payTypeList;

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		zid = json.optInt("zid");
		actionId = json.optInt("actionId");
		actionType = json.optInt("actionType");
		viewType = json.optInt("viewType");
		uiControl = json.optInt("uiControl");
		cacheTime = json.optInt("cacheTime");
		sortState = json.optInt("sortState");
		sourceId = json.optString("sourceId");
		actionParam = json.optString("actionParam");
		moduleName = json.optString("moduleName");
		title = json.optString("title");
		text = json.optString("text", title);
		imageUrl = json.optString("imageUrl");
		server = json.optString("server");
		zidSuffix = json.optString("zidSuffix");
		name = json.optString("name");
		url = json.optString("url");
		keepHistory = json.optBoolean("keepHistory");
		selected = json.optBoolean("selected");
		needConfirm = json.optBoolean("needConfirm");
	}

	/** The items of a JSON array, or an empty list for none. */
	public static ArrayList<ActionItem> list(JSONArray array) {
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionItem(array.optJSONObject(i)));
		return items;
	}
}
