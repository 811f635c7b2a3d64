/*
 * Stand-in backend (see StubServer): the friend feed and the messages between two users.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class SocialApi {
	private SocialApi() {
	}

	static void register() {
		StubServer.route("/weshop/friend/WsFriendDynamic.json", request -> {
			if (request.userId.isEmpty())
				return StubServer.status(false, "Please log in");
			JSONArray posts = StubServer.data.getJSONObject("friendFeed").optJSONArray(request.userId);
			return StubServer.ok().put("posts", posts == null ? new JSONArray() : posts);
		});
		StubServer.route("/weshop/message/WsMessageHistory.json", request -> {
			if (request.userId.isEmpty())
				return StubServer.status(false, "Please log in");
			JSONArray all = StubServer.data.getJSONArray("messages");
			JSONArray between = new JSONArray();
			for (int i = 0; i < all.length(); i++) {
				JSONObject message = all.getJSONObject(i);
				String from = message.getString("from"), to = message.getString("to");
				if (from.equals(request.userId) && to.equals(request.get("toUID")) || from.equals(request.get("toUID")) && to.equals(request.userId))
					between.put(new JSONObject(message.toString()).put("from", StubServer.data.getJSONObject("users").getJSONObject(from).getString("userName")));
			}
			return StubServer.ok().put("messages", between);
		});
		StubServer.route("/weshop/message/WsMessageSend.json", request -> {
			if (request.userId.isEmpty())
				return StubServer.status(false, "Please log in");
			if (!StubServer.data.getJSONObject("users").has(request.get("toUID")))
				return StubServer.status(false, "No such user");
			StubServer.data.getJSONArray("messages").put(new JSONObject().put("from", request.userId).put("to", request.get("toUID")).put("text", request.get("Content")));
			return StubServer.ok();
		});
	}
}
