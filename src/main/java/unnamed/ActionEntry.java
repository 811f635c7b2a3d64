/*
 * Builds a list-page entry from a JSON object, reading missing strings as empty. A commodity block
 * always gets an Info whose fields are empty strings when the info object is absent, so readers
 * need check only commodity for null; commodity and action stay null when their blocks are
 * missing.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One entry of a list page: a banner (image, title, summary) or a commodity, and the action it opens.
 */
public class ActionEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imageUrl;
	public String title;
	public String summary;
	public Commodity commodity;
	public ActionItem action;

	public static class Commodity implements Serializable {
		private static final long serialVersionUID = 1L;
		/** 1 for a product; any other type shows as a banner. */
		public int type;
		public Info info;
	}

	public static class Info implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imageUrl;
		public String title;
		public String price;
		public String originalPrice;
	}

	public ActionEntry(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		summary = json.optString("summary");
		JSONObject commodityJson = json.optJSONObject("commodity");
		if (commodityJson != null) {
			commodity = new Commodity();
			commodity.type = commodityJson.optInt("type");
			JSONObject infoJson = commodityJson.optJSONObject("info");
			commodity.info = new Info();
			commodity.info.imageUrl = infoJson == null ? "" : infoJson.optString("imageUrl");
			commodity.info.title = infoJson == null ? "" : infoJson.optString("title");
			commodity.info.price = infoJson == null ? "" : infoJson.optString("price");
			commodity.info.originalPrice = infoJson == null ? "" : infoJson.optString("originalPrice");
		}
		// A value that is not a JSON object, such as a string, also leaves action null.
		if (json.optJSONObject("action") != null)
			action = new ActionItem(json.optJSONObject("action"));
	}
}
