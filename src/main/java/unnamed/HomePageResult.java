package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a user's homepage: its status, the page numbers, the blocks (items) or the records
 * of the list asked for, and the user.
 */
public class HomePageResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData statusInfo;
	public PageInfo pageInfo = new PageInfo();
	public ArrayList items = new ArrayList();
	public List records;
	public UserInfo userInfo;

	public static class PageInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public int pageIndex;
		public int pageCount;
	}

	public HomePageResult(HttpResponse response) {
		JSONObject json = response.json;
		statusInfo = new ActionMenuData(json.optJSONObject("StatusInfo"));
		JSONObject page = json.optJSONObject("pageInfo");
		if (page != null) {
			pageInfo.pageIndex = page.optInt("pageIndex");
			pageInfo.pageCount = page.optInt("pageCount");
		}
		JSONArray array = json.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ResponseItem(array.optJSONObject(i)));
		records = ActionItem.list(json.optJSONArray("records"));
		userInfo = new UserInfo(json.optJSONObject("userInfo"));
	}
}
