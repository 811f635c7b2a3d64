/*
 * Stand-in backend (see StubServer): the user's orders (key "orders": objects with orderId,
 * userId, state, products), their details, logistics and complaints; receiver addresses (key
 * "addresses", per user id) and the region tree (key "regions"); nearby shops and shop homes
 * (key "shops").
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class OrderApi {
	/** Order states, as the user centre's filters name them. */
	static final String[] STATES = { "", "", "", "To pay", "To receive", "Received", "To review", "", "After-sale" };

	private OrderApi() {
	}

	static void register() {
		StubServer.route("/weshop/order/WsOrderList.json", request -> {
			if (request.userId.isEmpty())
				return loginFirst();
			JSONObject confirmed = order(request, request.get("OID"));
			if (request.get("Receive").equals("1") && confirmed != null && confirmed.optInt("state") == 4)
				confirmed.put("state", 5);
			int filter = request.getInt("FilterType");
			int size = Math.max(1, request.getInt("PageSize"));
			int from = (Math.max(1, request.getInt("PageIndex")) - 1) * size;
			JSONArray orders = StubServer.data.getJSONArray("orders");
			JSONArray page = new JSONArray();
			for (int i = 0, n = 0; i < orders.length(); i++) {
				JSONObject order = orders.getJSONObject(i);
				if (!order.optString("userId").equals(request.userId) || filter > 0 && order.optInt("state") != filter)
					continue;
				if (n >= from && n < from + size)
					page.put(describe(order, filter));
				n++;
			}
			return StubServer.ok().put("orders", page);
		});
		StubServer.route("/weshop/order/WsOrderDetail.json", request -> {
			if (request.userId.isEmpty())
				return loginFirst();
			JSONObject order = order(request, request.get("OID"));
			if (order == null)
				return StubServer.status(false, "No such order");
			String param = "OID=" + order.optString("orderId");
			// An order to pay offers the pay list in place of its logistics.
			JSONArray actions = new JSONArray().put(order.optInt("state") == 3 ? new JSONObject().put("title", "Pay").put("actionType", 236).put("sourceId", order.optString("orderId"))
					: new JSONObject().put("title", "Logistics").put("actionType", 238).put("actionParam", param))
					.put(new JSONObject().put("title", "Complain").put("actionType", 239).put("actionParam", param));
			if (order.optInt("state") == 4)
				actions.put(confirm(param + "&Receive=1&FilterType=5"));
			String argue = order.optString("argue");
			return StubServer.ok().put("order", describe(order, 0)).put("argue", argue.isEmpty() ? "" : "Complaint: " + argue).put("actions", actions);
		});
		StubServer.route("/weshop/order/WsOrderLogistic.json", request -> {
			if (request.userId.isEmpty())
				return loginFirst();
			JSONObject order = order(request, request.get("OID"));
			if (order == null)
				return StubServer.status(false, "No such order");
			JSONArray products = order.getJSONArray("products");
			int selected = Math.max(1, Math.min(products.length(), request.getInt("Package")));
			JSONArray tabs = new JSONArray();
			for (int i = 1; i <= products.length(); i++)
				tabs.put(new JSONObject().put("title", "Package " + i).put("selected", i == selected)
						.put("actionParam", "OID=" + order.optString("orderId") + "&Package=" + i));
			JSONArray steps = new JSONArray();
			if (order.optInt("state") <= 3)
				steps.put("Not shipped yet");
			else
				steps.put("Shipped by seller " + order.optString("sellerId")).put(products.getJSONObject(selected - 1).optString("name") + " is on its way");
			return StubServer.ok().put("tabs", tabs).put("steps", steps);
		});
		StubServer.route("/weshop/order/WsOrderArgue.json", request -> {
			if (request.userId.isEmpty())
				return loginFirst();
			JSONObject order = order(request, request.get("OID"));
			if (order == null)
				return StubServer.status(false, "No such order");
			if (request.get("msg").trim().isEmpty())
				return StubServer.status(false, "Please say what went wrong");
			order.put("argue", request.get("msg"));
			return StubServer.ok();
		});
		StubServer.route("/weshop/user/WsReceiverList.json", request -> {
			if (request.userId.isEmpty())
				return loginFirst();
			JSONArray receivers = StubServer.data.getJSONObject("addresses").optJSONArray(request.userId);
			receivers = receivers == null ? new JSONArray() : receivers;
			return StubServer.ok().put("hasData", receivers.length() > 0).put("receivers", receivers);
		});
		StubServer.route("/weshop/user/WsReceiverSave.json", request -> {
			if (request.userId.isEmpty())
				return loginFirst();
			if (request.get("name").trim().isEmpty())
				return StubServer.status(false, "Please fill in the receiver's name");
			if (request.get("phone").trim().isEmpty())
				return StubServer.status(false, "Please fill in a phone number");
			if (request.getInt("cityId") == 0)
				return StubServer.status(false, "Please pick a region");
			JSONObject addresses = StubServer.data.getJSONObject("addresses");
			if (!addresses.has(request.userId))
				addresses.put(request.userId, new JSONArray());
			JSONArray mine = addresses.getJSONArray(request.userId);
			JSONObject receiver = null;
			int next = 1;
			for (java.util.Iterator<String> users = addresses.keys(); users.hasNext();) {
				JSONArray list = addresses.getJSONArray(users.next());
				for (int i = 0; i < list.length(); i++)
					next = Math.max(next, list.getJSONObject(i).optInt("receiverId") + 1);
			}
			for (int i = 0; i < mine.length(); i++)
				if (mine.getJSONObject(i).optInt("receiverId") == request.getInt("receiverId"))
					receiver = mine.getJSONObject(i);
			if (receiver == null) {
				if (request.getInt("receiverId") > 0)
					return StubServer.status(false, "No such address");
				receiver = new JSONObject().put("receiverId", next).put("isDefault", mine.length() == 0);
				mine.put(receiver);
			}
			for (String name : new String[] { "name", "phone", "address", "region" })
				receiver.put(name, request.get(name).trim());
			receiver.put("cityId", request.getInt("cityId"));
			return StubServer.ok().put("receiver", receiver);
		});
		StubServer.route("/weshop/shop/WsAroundShops.json", request -> {
			JSONArray shops = StubServer.data.getJSONArray("shops");
			JSONArray found = new JSONArray();
			for (int i = 0; i < shops.length(); i++) {
				JSONObject shop = shops.getJSONObject(i);
				if ((request.getInt("cityId") == 0 || shop.optInt("cityId") == request.getInt("cityId"))
						&& shop.optString("name").toLowerCase().contains(request.get("keyword").toLowerCase()))
					found.put(shop);
			}
			int size = Math.max(1, request.getInt("pageSize"));
			int index = Math.max(1, request.getInt("pageIndex"));
			JSONArray page = new JSONArray();
			for (int i = (index - 1) * size; i < Math.min(found.length(), index * size); i++)
				page.put(found.get(i));
			JSONObject paging = new JSONObject().put("pageIndex", index).put("pageCount", (found.length() + size - 1) / size);
			return StubServer.ok().put("paging", paging).put("shops", page).put("header", "Nearby shops")
					.put("cities", StubServer.data.getJSONObject("regions").getJSONArray("1"));
		});
		StubServer.route("/weshop/shop/WsShopDetail.json", request -> {
			JSONObject shop = shop(request.get("shopId"));
			return shop == null ? StubServer.status(false, "No such shop") : StubServer.ok().put("shop", shop);
		});
		StubServer.route("/weshop/shop/wsindex.json", request -> {
			JSONObject shop = shop(request.get("shopId"));
			if (shop == null)
				return StubServer.status(false, "No such shop");
			JSONArray items = new JSONArray();
			JSONArray products = shop.optJSONArray("products");
			for (int i = 0; products != null && i < products.length(); i++) {
				JSONObject product = products.getJSONObject(i);
				items.put(new JSONObject().put("name", product.optString("name")).put("price", product.optString("price"))
						.put("imageUrls", new JSONArray().put(product.optString("imageUrl"))).put("action", product.optJSONObject("action")));
			}
			return StubServer.ok().put("name", shop.optString("name")).put("items", items);
		});
		StubServer.route("/weshop/user/WsRegionList.json", request -> {
			JSONArray cities = StubServer.data.getJSONObject("regions").optJSONArray(request.get("CityID"));
			cities = cities == null ? new JSONArray() : cities;
			return StubServer.ok().put("hasMore", cities.length() > 0).put("cities", cities);
		});
	}

	static JSONObject shop(String id) throws Exception {
		JSONArray shops = StubServer.data.getJSONArray("shops");
		for (int i = 0; i < shops.length(); i++)
			if (shops.getJSONObject(i).optString("id").equals(id))
				return shops.getJSONObject(i);
		return null;
	}

	static JSONObject loginFirst() throws Exception {
		return StubServer.fail("Please log in first", new JSONArray().put(new JSONObject().put("title", "Log in").put("actionType", 20)));
	}

	/** The user's order of that id, or null. */
	static JSONObject order(StubServer.Request request, String orderId) throws Exception {
		JSONArray orders = StubServer.data.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (order.optString("orderId").equals(orderId) && order.optString("userId").equals(request.userId))
				return order;
		}
		return null;
	}

	/** Confirming receipt answers the order list of that filter; the app asks the user first. */
	static JSONObject confirm(String param) throws Exception {
		return new JSONObject().put("title", "Confirm receipt").put("actionType", 232).put("actionParam", param).put("needConfirm", true);
	}

	/** An order as the app reads it, in a list of that filter: its texts, price, products and the actions of its state. */
	static JSONObject describe(JSONObject order, int filter) throws Exception {
		String id = order.optString("orderId");
		int state = order.optInt("state");
		JSONArray products = new JSONArray();
		double total = 0;
		JSONArray items = order.optJSONArray("products");
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			total += item.optDouble("price", 0) * item.optInt("count", 1);
			products.put(new JSONObject(item.toString()).put("orderId", id));
		}
		JSONArray actions = new JSONArray();
		// An order to pay offers its payment (the order submit) in place of its logistics.
		actions.put(state == 3 ? new JSONObject().put("title", "Pay").put("actionType", 233).put("actionParam", "TID=" + id)
				: new JSONObject().put("title", "Logistics").put("actionType", 238).put("actionParam", "OID=" + id));
		if (state == 4)
			actions.put(confirm("Receive=1&FilterType=" + filter));
		return new JSONObject().put("id", order.optLong("orderId")).put("title", order.optString("title", "Order " + id))
				.put("statusText", state < STATES.length ? STATES[state] : "").put("price", String.format("%.2f", total))
				.put("sellerId", order.optString("sellerId")).put("products", products).put("actions", actions);
	}
}
