/*
 * Stand-in backend (see StubServer): the lists an action opens (a page at a time, narrowed by the
 * chosen filter) and the places of the map cards.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class ListsApi {
	private ListsApi() {
	}

	static void register() {
		StubServer.route("/list/List.json", request -> {
			JSONObject list = StubServer.data.getJSONObject("lists").optJSONObject(request.get("ListID"));
			if (list == null)
				return StubServer.fail("No such list: " + request.get("ListID"), new JSONArray());
			JSONArray chosen = new JSONArray();
			JSONArray all = list.getJSONArray("entries");
			for (int i = 0; i < all.length(); i++)
				if (request.get("Filter").isEmpty() || request.get("Filter").equals(all.getJSONObject(i).optString("tag")))
					chosen.put(all.getJSONObject(i));
			int size = list.getInt("pageSize");
			int pages = Math.max(1, (chosen.length() + size - 1) / size);
			int page = Math.max(1, request.getInt("Page"));
			JSONArray shown = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(chosen.length(), page * size); i++)
				shown.put(chosen.get(i));
			return StubServer.ok().put(list.optString("kind", "entries"), shown).put("filters", list.optJSONArray("filters"))
					.put("paging", new JSONObject().put("count", pages));
		});
		StubServer.route("/map/MapCard.json", request -> {
			JSONObject place = StubServer.data.getJSONObject("mapPlaces").optJSONObject(request.get("SourceID"));
			if (place == null)
				return StubServer.status(false, "No such place: " + request.get("SourceID"));
			JSONObject answer = StubServer.ok();
			for (java.util.Iterator<String> names = place.keys(); names.hasNext();) {
				String name = names.next();
				answer.put(name, place.get(name));
			}
			return answer;
		});
	}
}
