package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A group of actions the server answers with: its status, message and mode, the actions, the form
 * items and the buttons.
 */
public class ActionGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData status;
	public String message = "";
	public int mode;
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	public ArrayList formItems = new ArrayList();
	public ArrayList<ActionItem> buttons = new ArrayList<ActionItem>();

	public ActionGroup(JSONObject json) {
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		message = json.optString("message");
		mode = json.optInt("mode");
		items = ActionItem.list(json.optJSONArray("items"));
		buttons = ActionItem.list(json.optJSONArray("buttons"));
		formItems = ActionFormItem.list(json.optJSONArray("formItems"));
	}
}
