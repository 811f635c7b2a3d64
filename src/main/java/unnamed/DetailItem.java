package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One item of a detail page: who wrote it, its text parts and its summary.
 */
public class DetailItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The author: name and avatar. */
	public static class Header implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name = "";
		public String avatarUrl = "";
		/** Opens the author's page. */
		public ActionItem action;
	}

	/** A picture of the item. */
	public static class Cover implements Serializable {
		private static final long serialVersionUID = 1L;
		public String url = "";
	}

	public Header header;
	public ArrayList textParts = new ArrayList();
	public String summary = "";
	/** Empty for an item's row; a section row's label otherwise. */
	public String text = "";
	public Cover cover;
	/** The item this one quotes. */
	public DetailItem subItem;
	public String labelOne = "";
	public String labelTwo = "";

	public DetailItem(JSONObject json) {
		JSONObject author = json.optJSONObject("header");
		if (author != null) {
			header = new Header();
			header.name = author.optString("name");
			header.avatarUrl = author.optString("avatarUrl");
			if (author.has("action"))
				header.action = new ActionItem(author.optJSONObject("action"));
		}
		JSONArray parts = json.optJSONArray("textParts");
		for (int i = 0; parts != null && i < parts.length(); i++)
			textParts.add(new TextPart(parts.optString(i)));
		summary = json.optString("summary");
		if (json.has("cover")) {
			cover = new Cover();
			cover.url = json.optJSONObject("cover").optString("url");
		}
		if (json.has("subItem"))
			subItem = new DetailItem(json.optJSONObject("subItem"));
		labelOne = json.optString("labelOne");
		labelTwo = json.optString("labelTwo");
	}
}
