package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

import org.json.JSONObject;

/**
 * A detail page: the item shown and its two pages of rows.
 */
public class DetailPage implements Serializable {
	private static final long serialVersionUID = 1L;

	/** One page of rows: its items and, when there are more, the marker of the next. */
	public static class Page implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList items = new ArrayList();
		public String moreMarker;

		Page(JSONObject json) {
			JSONArray rows = json.optJSONArray("items");
			for (int i = 0; rows != null && i < rows.length(); i++)
				items.add(new DetailItem(rows.optJSONObject(i)));
			if (json.has("moreMarker"))
				moreMarker = json.optString("moreMarker");
		}
	}

	public DetailItem content;
	public Page pageOne;
	public Page pageTwo;
	/** The actions the two header rows open. */
	public ActionItem headerOne;
	public ActionItem headerTwo;

	public DetailPage(JSONObject json) {
		if (json == null)
			return;
		if (json.has("content"))
			content = new DetailItem(json.optJSONObject("content"));
		if (json.has("pageOne"))
			pageOne = new Page(json.optJSONObject("pageOne"));
		if (json.has("pageTwo"))
			pageTwo = new Page(json.optJSONObject("pageTwo"));
		if (json.has("headerOne"))
			headerOne = new ActionItem(json.optJSONObject("headerOne"));
		if (json.has("headerTwo"))
			headerTwo = new ActionItem(json.optJSONObject("headerTwo"));
	}
}
