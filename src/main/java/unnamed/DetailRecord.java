package unnamed;

import org.json.JSONObject;

/**
 * The answer to posting a comment: the comment as the server keeps it.
 */
public class DetailRecord {
	public ActionMenuData status;
	public CommentItem comment;

	public DetailRecord(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		comment = json.has("comment") ? new CommentItem(json.optJSONObject("comment")) : null;
	}
}
