/*
 * Parses one list page from a server response. entries and listEntries get one element per item of
 * the matching JSON arrays and stay empty when an array is missing; the filters come from
 * ActionItem.list and the page count from the paging object.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a list: its status, its entries (or picture entries), the filters offered and the
 * page count.
 */
public class GalleryData {
	public ActionMenuData status;
	public ArrayList<ActionEntry> entries = new ArrayList<ActionEntry>();
	public ArrayList<ListEntry> listEntries = new ArrayList<ListEntry>();
	public ArrayList<ActionItem> filters;
	public Paging paging = new Paging();

	public static class Paging {
		public int count;
	}

	public GalleryData(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		JSONArray array = response.json.optJSONArray("entries");
		for (int i = 0; array != null && i < array.length(); i++)
			entries.add(new ActionEntry(array.optJSONObject(i)));
		array = response.json.optJSONArray("listEntries");
		for (int i = 0; array != null && i < array.length(); i++)
			listEntries.add(new ListEntry(array.optJSONObject(i)));
		filters = ActionItem.list(response.json.optJSONArray("filters"));
		JSONObject pagingJson = response.getObject("paging");
		// The count defaults to 1 when paging or its count is missing, for example {"paging":{}}
		// gives 1.
		paging.count = pagingJson == null ? 1 : pagingJson.optInt("count", 1);
	}
}
