/*
 * Stand-in backend (see StubServer): the app's start, the root list of modules, action groups
 * and the cart count.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class CoreApi {
	private CoreApi() {
	}

	static void register() {
		StubServer.route("/action/ActionGroup.json", request -> {
			JSONObject groups = StubServer.data.getJSONObject("actionGroups");
			String key = request.get("ZID");
			// A page's link names a group by its ActionID alone, with zone 0.
			for (java.util.Iterator<String> zones = groups.keys(); key.equals("0") && request.getInt("ActionID") != 0 && zones.hasNext();) {
				String zone = zones.next();
				if (groups.getJSONObject(zone).optInt("actionId") == request.getInt("ActionID"))
					key = zone;
			}
			if (!groups.has(key))
				return StubServer.status(false, "No actions for zone " + key);
			JSONObject group = groups.getJSONObject(key);
			JSONObject answer = StubServer.ok();
			for (java.util.Iterator<String> names = group.keys(); names.hasNext();) {
				String name = names.next();
				answer.put(name, group.get(name));
			}
			return answer;
		});
		StubServer.route("/weshop/order/WsShopCartListSimple.json", request -> {
			int count = 0;
			JSONArray cart = StubServer.data.getJSONObject("carts").optJSONArray(request.userId);
			for (int i = 0; cart != null && i < cart.length(); i++)
				count += cart.getJSONObject(i).optInt("count", 1);
			return StubServer.ok().put("count", count);
		});
	}
}
