/*
 * Parses one comment object into public fields. Every field is read with an opt call, so missing
 * keys give 0, false or an empty string instead of an exception.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A comment: who wrote it (avatar, name, level, homepage), its text, pictures and time, and whether
 * the user may delete it.
 */
public class CommentItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public long commentId;
	public long userId;
	public long homepageUid;
	public String avatarUrl = "";
	public String userName = "";
	public String content = "";
	public String time = "";
	public int level;
	public int approvalCount;
	public ArrayList<String> mediaList = new ArrayList<String>();
	public boolean deletable;

	public CommentItem(JSONObject json) {
		// commentId and userId are what the detail page's reply listener sends as the reply
		// target.
		commentId = json.optLong("commentId");
		userId = json.optLong("userId");
		homepageUid = json.optLong("homepageUid");
		avatarUrl = json.optString("avatarUrl");
		userName = json.optString("userName");
		content = json.optString("content");
		time = json.optString("time");
		level = json.optInt("level");
		approvalCount = json.optInt("approvalCount");
		JSONArray media = json.optJSONArray("mediaList");
		// Media entries keep the server's order, and a missing mediaList leaves the list empty.
		for (int i = 0; media != null && i < media.length(); i++)
			mediaList.add(media.optString(i));
		deletable = json.optBoolean("deletable");
	}
}
