/*
 * Stand-in backend (see StubServer): content and detail pages, the comments of items (list,
 * post, reply, delete, like), the catalogs of action forms and the forms' submissions with the
 * files they carry.
 */
package server;

import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

final class DetailApi {
	/** The rows a post's tab sends at once. */
	private static final int ROWS = 2;

	private DetailApi() {
	}

	static void register() {
		StubServer.route("/content/Content.json", request -> {
			JSONObject content = StubServer.data.getJSONObject("detailContents").optJSONObject(request.get("ZID"));
			if (content == null)
				return StubServer.status(false, "No content for zone " + request.get("ZID"));
			JSONObject page = content.has("page") ? new JSONObject(content.getJSONObject("page").toString()) : null;
			for (String tab : new String[] { "pageOne", "pageTwo" })
				if (page != null && page.has(tab))
					page.put(tab, rows(page.getJSONObject(tab).getJSONArray("items"), request.getInt("Marker")));
			return StubServer.ok().put("html", content.optString("html")).put("page", page).put("OrgURL", content.optString("OrgURL"));
		});
		StubServer.route("/weshop/item/WsCommentList.json", request -> {
			JSONArray all = StubServer.data.getJSONArray("itemComments");
			JSONArray found = new JSONArray();
			for (int i = all.length() - 1; i >= 0; i--) {
				JSONObject comment = all.getJSONObject(i);
				if (comment.optString("ordid").equals(request.get("ordid"))
						&& (!request.get("self").equals("1") || comment.optString("userId").equals(request.userId)))
					found.put(shown(comment, request));
			}
			int size = Math.max(1, request.getInt("PageSize"));
			int count = Math.max(1, (found.length() + size - 1) / size);
			int page = Math.min(Math.max(1, request.getInt("Page")), count);
			JSONArray comments = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(found.length(), page * size); i++)
				comments.put(found.get(i));
			return StubServer.ok().put("pageIndex", page).put("pageCount", count).put("comments", comments);
		});
		StubServer.route("/weshop/item/WsCommentAdd.json", request -> {
			if (request.userId.isEmpty())
				return StubServer.status(false, "Please log in to comment");
			if (request.get("text").trim().isEmpty())
				return StubServer.status(false, "Write something first");
			if (request.getInt("replyCommentId") != 0 && find(request.get("replyCommentId")) == null)
				return StubServer.status(false, "That comment is gone");
			JSONObject users = StubServer.data.getJSONObject("commentUsers");
			int id = StubServer.data.optInt("nextCommentId", 1000);
			StubServer.data.put("nextCommentId", id + 1);
			JSONObject comment = new JSONObject().put("commentId", id).put("ordid", request.get("ordid")).put("shopid", request.get("shopid"))
					.put("userId", request.userId).put("userName", users.optString(request.userId, "User " + request.userId))
					.put("avatarUrl", "avatar" + request.userId).put("time", "just now").put("content", request.get("text"))
					.put("replyCommentId", request.getInt("replyCommentId")).put("replyUserId", request.getInt("replyUserId"))
					.put("approvedBy", new JSONArray());
			StubServer.data.getJSONArray("itemComments").put(comment);
			return StubServer.ok().put("comment", shown(comment, request));
		});
		StubServer.route("/weshop/item/WsCommentDelete.json", request -> {
			JSONObject comment = find(request.get("commentId"));
			if (comment == null)
				return StubServer.status(false, "No such comment");
			if (request.userId.isEmpty() || !comment.optString("userId").equals(request.userId))
				return StubServer.status(false, "Only your own comments can be deleted");
			JSONArray all = StubServer.data.getJSONArray("itemComments");
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i) == comment)
					all.remove(i);
			return StubServer.ok();
		});
		StubServer.route("/weshop/item/WsCommentApproval.json", request -> {
			JSONObject comment = find(request.get("commentId"));
			if (request.userId.isEmpty())
				return StubServer.status(false, "Please log in");
			if (comment == null)
				return StubServer.status(false, "No such comment");
			JSONArray approvedBy = comment.getJSONArray("approvedBy");
			for (int i = 0; i < approvedBy.length(); i++)
				if (approvedBy.getString(i).equals(request.userId))
					return StubServer.status(false, "You already like this comment");
			approvedBy.put(request.userId);
			return StubServer.status(true, "Liked");
		});
		StubServer.route("/action/Catalog.json", request -> {
			JSONObject catalog = StubServer.data.getJSONObject("formCatalogs").optJSONObject(request.get("CataLogID"));
			if (catalog == null)
				return StubServer.status(false, "No catalog " + request.get("CataLogID"));
			return StubServer.ok().put("items", catalog.optJSONArray(request.get("CataValue")) == null ? new JSONArray() : catalog.getJSONArray(request.get("CataValue")));
		});
		StubServer.route("/action/ActionSubmit.json", request -> {
			JSONObject group = StubServer.data.getJSONObject("actionGroups").optJSONObject(request.get("ZID"));
			if (group == null)
				return StubServer.status(false, "No form for zone " + request.get("ZID"));
			JSONArray items = group.optJSONArray("formItems");
			JSONObject values = new JSONObject();
			JSONObject files = new JSONObject();
			for (int i = 0; items != null && i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				String value = request.get(item.getString("key"));
				if (item.optBoolean("required") && value.trim().isEmpty())
					return StubServer.status(false, item.optString("title") + " is required");
				values.put(item.getString("key"), value);
				String file = request.get(item.getString("key") + "File");
				if (file.length() > 0)
					files.put(item.getString("key"), new JSONObject().put("name", value).put("size", Base64.getDecoder().decode(file).length).put("data", file));
			}
			StubServer.data.getJSONArray("formSubmissions").put(new JSONObject().put("zid", request.get("ZID")).put("userId", request.userId).put("values", values).put("files", files));
			JSONObject answer = StubServer.status(true, "");
			answer.getJSONObject("StatusInfo").put("items", group.optJSONArray("next") == null ? new JSONArray() : group.getJSONArray("next"));
			return answer.put("message", group.optString("doneMessage"));
		});
	}

	/** A tab's rows after the marker (the count of rows sent before), with the next marker while more follow. */
	private static JSONObject rows(JSONArray all, int marker) throws Exception {
		JSONObject rows = new JSONObject().put("items", new JSONArray());
		for (int i = marker; i < Math.min(all.length(), marker + ROWS); i++)
			rows.getJSONArray("items").put(all.get(i));
		if (marker + ROWS < all.length())
			rows.put("moreMarker", String.valueOf(marker + ROWS));
		return rows;
	}

	private static JSONObject find(String commentId) throws Exception {
		JSONArray all = StubServer.data.getJSONArray("itemComments");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).optString("commentId").equals(commentId))
				return all.getJSONObject(i);
		return null;
	}

	/** A comment as the app sees it: its like count, and whether this user may delete it. */
	static JSONObject shown(JSONObject comment, StubServer.Request request) throws Exception {
		JSONObject shown = new JSONObject(comment.toString());
		shown.put("approvalCount", comment.getJSONArray("approvedBy").length());
		shown.put("deletable", !request.userId.isEmpty() && comment.optString("userId").equals(request.userId));
		shown.put("homepageUid", comment.optLong("userId"));
		shown.remove("approvedBy");
		return shown;
	}
}
