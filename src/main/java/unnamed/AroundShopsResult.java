/*
 * Reads one server answer into a page of nearby shops: its status, an optional paging block, the
 * shop and city lists, and a header.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A page of nearby shops, with the cities to choose from and the screen's header.
 */
public class AroundShopsResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData status;
	public Paging paging;
	public ArrayList shops = new ArrayList();
	public ArrayList cities = new ArrayList();
	public String header;

	public AroundShopsResult(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		// Paging stays null when the answer has no paging block.
		if (response.getObject("paging") != null)
			paging = new Paging(response.getObject("paging"));
		JSONArray list = response.json.optJSONArray("shops");
		// A missing array leaves its list empty rather than null.
		for (int i = 0; list != null && i < list.length(); i++)
			shops.add(new ShopInfo(list.optJSONObject(i)));
		list = response.json.optJSONArray("cities");
		for (int i = 0; list != null && i < list.length(); i++)
			cities.add(new CityItem(list.optJSONObject(i)));
		// An absent header gives an empty string.
		header = response.json.optString("header");
	}
}
