package unnamed;

import org.json.JSONObject;

/**
 * The answer to a posted comment: its status and the comment as stored.
 */
public class DetailRecord {
	public ActionMenuData status;
	public CommentItem comment;

	public DetailRecord(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		JSONObject stored = response.getObject("comment");
		if (stored != null)
			comment = new CommentItem(stored);
	}
}
