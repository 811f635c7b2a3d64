package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of a page's list, grid or gallery: picture, title, subtitle, date, what it links to and
 * the action a tap opens.
 */
public class NewsItem {
	public String imageUrl;
	public String title;
	public String subtitle;
	public String date;
	public Link link = new Link();
	public ActionItem action;

	/** What the entry links to; type 2 links to a content, whose picture the entry may show. */
	public static class Link {
		public int type;
		public Content content;
	}

	public static class Content {
		public Image image;
		public String url = "";
	}

	public static class Image {
		public String url = "";
	}

	public NewsItem(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		subtitle = json.optString("subtitle");
		date = json.optString("date");
		JSONObject link = json.optJSONObject("link");
		if (link != null) {
			this.link.type = link.optInt("type");
			JSONObject content = link.optJSONObject("content");
			if (content != null) {
				this.link.content = new Content();
				this.link.content.url = content.optString("url");
				if (content.optJSONObject("image") != null) {
					this.link.content.image = new Image();
					this.link.content.image.url = content.optJSONObject("image").optString("url");
				}
			}
		}
		action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
	}

	public static ArrayList<NewsItem> list(JSONArray array) {
		ArrayList<NewsItem> items = new ArrayList<NewsItem>();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new NewsItem(array.optJSONObject(i)));
		return items;
	}
}
