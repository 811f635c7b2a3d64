/*
 * Wraps a region list answer: its status, the hasMore flag and the regions parsed from the cities
 * array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The regions under one region; hasMore says whether there are any.
 */
public class CityListResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData status;
	public boolean hasMore;
	public ArrayList cities = new ArrayList();

	public CityListResponse(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		hasMore = response.json.optBoolean("hasMore");
		JSONArray list = response.json.optJSONArray("cities");
		// A missing cities array leaves the list empty instead of failing.
		for (int i = 0; list != null && i < list.length(); i++)
			cities.add(new CityItem(list.optJSONObject(i)));
	}
}
