package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A module page: its status with the actions offered, its title and menu bar, and either its HTML or
 * the modules it is drawn from natively.
 */
public class ModulePage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData result;
	public String title = "";
	public String html = "";
	public int backgroundColor;
	public String backgroundImage = "";
	/** The menu bar's actions. */
	public ArrayList<ActionItem> menus = new ArrayList<ActionItem>();
	/** The modules as the server sent them (a JSON array), drawn by ModulePageLayout. */
	public String modules = "[]";

	public ModulePage(JSONObject json) {
		result = new ActionMenuData(json.optJSONObject("StatusInfo"));
		title = json.optString("title");
		html = json.optString("html");
		backgroundColor = (int) json.optLong("backgroundColor");
		backgroundImage = json.optString("backgroundImage");
		menus = ActionItem.list(json.optJSONArray("menus"));
		JSONArray array = json.optJSONArray("modules");
		if (array != null)
			modules = array.toString();
	}
}
