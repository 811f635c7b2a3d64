package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * An order's logistics: one tab per package and the steps of the selected one.
 */
public class LogisticResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData status;
	public ArrayList tabs;
	public ArrayList<String> steps = new ArrayList<String>();

	public LogisticResult(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		tabs = ActionItem.list(response.json.optJSONArray("tabs"));
		JSONArray list = response.json.optJSONArray("steps");
		for (int i = 0; list != null && i < list.length(); i++)
			steps.add(list.optString(i));
	}
}
