/*
 * Reads the status and wraps each element of the orders array as an OrderInfo, in the server's
 * order; a missing array leaves orders empty, and the raw list holds only OrderInfo objects.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * One page of the order list.
 */
public class OrderListResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData status;
	public ArrayList orders = new ArrayList();

	public OrderListResult(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		JSONArray list = response.json.optJSONArray("orders");
		for (int i = 0; list != null && i < list.length(); i++)
			orders.add(new OrderInfo(list.optJSONObject(i)));
	}
}
