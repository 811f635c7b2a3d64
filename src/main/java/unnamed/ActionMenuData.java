package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The "StatusInfo" block of every answer: whether the request succeeded, its message, and the
 * actions offered with it.
 */
public class ActionMenuData implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	/** The choice after the offered actions reloads the page unless this is set. */
	public boolean reloadDisabled;
	public boolean isEmpty = true;
	public String groupId = "";

	public ActionMenuData(JSONObject status) {
		if (status == null)
			return;
		success = status.optBoolean("success");
		message = status.optString("message");
		items = ActionItem.list(status.optJSONArray("items"));
		isEmpty = items.isEmpty();
		reloadDisabled = status.optBoolean("reloadDisabled");
		groupId = status.optString("groupId");
	}
}
