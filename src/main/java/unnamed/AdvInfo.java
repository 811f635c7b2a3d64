/*
 * Reads the link mode, image URL and actions from JSON; a missing items array yields an empty list
 * rather than null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * web模式的宣传广告：图标及点击图标打开的动作（linkMode为0时）
 */
public class AdvInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int linkMode;
	public String imageUrl;
	public ArrayList<ActionItem> items;

	public AdvInfo(JSONObject json) {
		linkMode = json.optInt("linkMode");
		imageUrl = json.optString("imageUrl");
		items = ActionItem.list(json.optJSONArray("items"));
	}
}
