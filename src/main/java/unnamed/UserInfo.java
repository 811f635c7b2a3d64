package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The logged-in user as the server describes it.
 */
public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String userId = "";
	public String userName = "";
	public String avatarUrl = "";
	public String description = "";
	public boolean followed;
	/** The member's level, on a homepage. */
	public int level;
	/** Where the user's detail is fetched from (its url). */
	public ActionItem detailAction = new ActionItem();

	public UserInfo(JSONObject json) {
		if (json == null)
			return;
		userId = json.optString("userId");
		userName = json.optString("userName");
		avatarUrl = json.optString("avatarUrl");
		description = json.optString("description");
		followed = json.optBoolean("followed");
		level = json.optInt("level");
		if (json.has("detailAction"))
			detailAction = new ActionItem(json.optJSONObject("detailAction"));
	}
}
