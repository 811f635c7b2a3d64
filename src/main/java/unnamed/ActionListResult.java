package unnamed;

import java.util.ArrayList;

/**
 * A catalog the server answers with: its status and its options.
 */
public class ActionListResult {
	public ActionMenuData status;
	public ArrayList items;

	public ActionListResult(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		items = CatalogOption.list(response.json.optJSONArray("items"));
	}
}
