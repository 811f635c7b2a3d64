/*
 * Stand-in backend (see StubServer): module pages, native (modules of cells) and HTML ones. A page
 * marked "login" answers only a logged-in user; to others it offers the login.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class ModuleApi {
	private ModuleApi() {
	}

	static void register() {
		StubServer.route("/module/Page.json", request -> {
			JSONObject pages = StubServer.data.getJSONObject("modulePages");
			String name = request.get("Module");
			if (!pages.has(name))
				return StubServer.status(false, "No page " + name);
			JSONObject page = pages.getJSONObject(name);
			if (page.optBoolean("login") && request.userId.isEmpty())
				return StubServer.fail("Please log in", new JSONArray().put(new JSONObject().put("title", "Log in").put("actionType", 20)));
			JSONObject answer = StubServer.ok();
			for (java.util.Iterator<String> keys = page.keys(); keys.hasNext();) {
				String key = keys.next();
				answer.put(key, page.get(key));
			}
			return answer;
		});
	}
}
