package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The update check's answer: its status, the version and the latest version, and where to get it.
 */
public final class UpdateResponse {
	public ActionMenuData status;
	public String version = "";
	public String latestVersion = "";
	public String downloadUrl = "";

	public UpdateResponse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		version = json.optString("version");
		latestVersion = json.optString("latestVersion");
		downloadUrl = json.optString("downloadUrl");
	}
}
