package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One comment: who wrote it, when, its text and pictures, its likes, and whether the user may
 * delete it.
 */
public class CommentItem {
	public long commentId;
	public long userId;
	public long homepageUid;
	public String userName;
	public String avatarUrl;
	public String time;
	public String text;
	public int level;
	public int approvalCount;
	public boolean deletable;
	public ArrayList images = new ArrayList();

	public CommentItem(JSONObject json) {
		commentId = json.optLong("commentId");
		userId = json.optLong("userId");
		homepageUid = json.optLong("homepageUid");
		userName = json.optString("userName");
		avatarUrl = json.optString("avatarUrl");
		time = json.optString("time");
		text = json.optString("text");
		level = json.optInt("level");
		approvalCount = json.optInt("approvalCount");
		deletable = json.optBoolean("deletable");
		JSONArray pictures = json.optJSONArray("images");
		for (int i = 0; pictures != null && i < pictures.length(); i++)
			images.add(pictures.optString(i));
	}
}
