package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * One order's detail: the order, its products, the complaint made on it and the actions offered.
 */
public class OrderDetailResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData status;
	public OrderInfo order;
	public String argue;
	public ArrayList actions;

	public OrderDetailResult(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		order = new OrderInfo(response.json.optJSONObject("order") == null ? response.json : response.json.optJSONObject("order"));
		argue = response.json.optString("argue");
		actions = ActionItem.list(response.json.optJSONArray("actions"));
	}
}
