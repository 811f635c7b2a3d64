/*
 * Stand-in backend (see StubServer): the shop's items, the shopping cart, the order cart and its
 * shipping fees, orders with their totals, coupons, and the payment check, which asks the payment
 * stand-ins (stubs/unnamed) whether they reported a payment.
 */
package server;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.PayProcessor;

final class ShopApi {
	private ShopApi() {
	}

	static void register() {
		StubServer.route("/weshop/item/WsItemDetail.json", request -> {
			JSONObject item = StubServer.data.getJSONObject("items").optJSONObject(request.get("key"));
			if (item == null)
				return StubServer.status(false, "No such item");
			JSONObject shop = shop(item.getString("shopId"));
			JSONObject answer = StubServer.ok().put("key", request.get("key")).put("title", item.getString("title"))
					.put("price", String.format("%.2f", item.getDouble("price"))).put("skuId", "1").put("skuName", "Standard")
					.put("pictures", new JSONArray().put(request.get("key") + "-1").put(request.get("key") + "-2"));
			answer.put("shop", new JSONObject().put("shopId", item.getLong("shopId")).put("name", shop.getString("name")).put("ownerUid", shop.getLong("ownerUid"))
					.put("contactUid", shop.getLong("contactUid")).put("contactAction", new JSONObject().put("title", "Chat").put("actionType", 283).put("actionParam", "&toUID=" + shop.getLong("contactUid"))));
			JSONArray related = new JSONArray();
			for (String key : keys(StubServer.data.getJSONObject("items"))) {
				JSONObject other = StubServer.data.getJSONObject("items").getJSONObject(key);
				if (!key.equals(request.get("key")) && other.getString("shopId").equals(item.getString("shopId")) && related.length() < 3)
					related.put(new JSONObject().put("name", other.getString("title")).put("action", new JSONObject().put("title", other.getString("title"))
							.put("actionType", 220).put("sourceId", key).put("actionParam", "ItemID=" + key)));
			}
			JSONArray comments = new JSONArray();
			JSONArray all = StubServer.data.getJSONArray("itemComments");
			for (int i = all.length() - 1; i >= 0 && comments.length() < 3; i--)
				if (all.getJSONObject(i).optString("ordid").equals(request.get("key")))
					comments.put(DetailApi.shown(all.getJSONObject(i), request));
			return answer.put("items", related).put("comments", comments);
		});
		StubServer.route("/weshop/order/WsShopCartList.json", request -> {
			if (request.userId.length() == 0)
				return loginFirst();
			JSONArray lines = new JSONArray();
			double total = 0;
			JSONArray cart = cart(request.userId);
			for (int i = 0; i < cart.length(); i++) {
				JSONObject line = cart.getJSONObject(i);
				JSONObject item = StubServer.data.getJSONObject("items").getJSONObject(line.getString("itemId"));
				total += item.getDouble("price") * line.getInt("count");
				lines.put(new JSONObject().put("title", item.getString("title")).put("price", item.getDouble("price"))
						.put("count", line.getInt("count")).put("imageUrl", line.getString("itemId")));
			}
			return StubServer.ok().put("lines", lines).put("total", total)
					.put("orderAction", new JSONObject().put("title", "Settle").put("actionType", 230).put("actionParam", "CartID=all"));
		});
		StubServer.route("/weshop/order/WsOrderCart.json", request -> {
			if (request.userId.length() == 0)
				return loginFirst();
			JSONArray lines = lines(request.userId, cartId(request));
			if (lines.length() == 0)
				return StubServer.status(false, "The cart is empty");
			JSONObject answer = StubServer.ok().put("cartId", cartId(request)).put("orderIdentity", UUID.randomUUID().toString());
			JSONArray addresses = addresses(request.userId);
			if (addresses.length() > 0)
				answer.put("receiver", addresses.getJSONObject(0));
			answer.put("cartAction", new JSONObject().put("title", "Cart").put("actionType", 231));
			JSONArray groups = groups(request.userId, lines);
			double goods = 0;
			for (int i = 0; i < groups.length(); i++)
				goods += groups.getJSONObject(i).getDouble("total");
			return answer.put("groups", groups).put("goodsTotal", goods);
		});
		StubServer.route("/weshop/order/WsOrderCartYunfeiCalculator.json", request -> {
			if (receiver(request.userId, request.get("receiverId")) == null)
				return StubServer.status(false, "Unknown receiver");
			JSONArray fees = new JSONArray();
			JSONArray groups = groups(request.userId, lines(request.userId, request.get("cartId")));
			for (int i = 0; i < groups.length(); i++) {
				double fee = shop(groups.getJSONObject(i).getString("shopId")).getDouble("shipping");
				fees.put(new JSONObject().put("shopId", groups.getJSONObject(i).getLong("shopId")).put("shippingFee", new JSONObject()
						.put("state", fee > 0 ? 1 : 0).put("text", fee > 0 ? "Express" : "Free").put("price", new JSONObject().put("value", String.format("%.2f", fee)))));
			}
			return StubServer.ok().put("shopFees", fees);
		});
		StubServer.route("/weshop/order/WsOrderCartSubmit.json", request -> {
			if (request.userId.length() == 0)
				return loginFirst();
			JSONObject receiver = receiver(request.userId, request.get("ReceiverId"));
			if (receiver == null)
				return StubServer.status(false, "Please choose a receiver");
			JSONArray orders = orders();
			for (int i = 0; i < orders.length(); i++)
				if (orders.getJSONObject(i).optString("identity").equals(request.get("OrderIdentity")))
					return StubServer.status(false, "This order has already been submitted");
			JSONArray lines = lines(request.userId, request.get("CartID"));
			if (lines.length() == 0)
				return StubServer.status(false, "The cart is empty");
			JSONArray groups = groups(request.userId, lines);
			StringBuilder tids = new StringBuilder();
			double left = 0;
			for (int i = 0; i < groups.length(); i++) {
				JSONObject group = groups.getJSONObject(i);
				String shopId = group.getString("shopId");
				double discount = 0;
				JSONObject coupon = coupon(request.userId, request.get("counponId_" + shopId));
				if (coupon != null && coupon.getString("shopId").equals(shopId) && coupon.optDouble("threshold", 0) <= group.getDouble("total")) {
					discount = coupon.getDouble("discount");
					coupon.put("state", 1);
				}
				double shipping = shop(shopId).getDouble("shipping");
				// An order a coupon covers has nothing left to pay: it is paid. States as the order lists name them: 3 to pay, 4 paid and to receive.
				double total = Math.max(0, group.getDouble("total") - discount + shipping);
				left += total;
				long orderId = 10000 + orders.length() + 1;
				orders.put(new JSONObject().put("orderId", orderId).put("userId", request.userId).put("state", total > 0 ? 3 : 4).put("shopId", shopId)
						.put("products", group.getJSONArray("products")).put("receiverId", receiver.get("receiverId"))
						.put("remark", request.get("sellerComment_" + shopId)).put("goods", group.getDouble("total")).put("discount", discount)
						.put("couponId", discount > 0 ? coupon.get("tid") : null)
						.put("shipping", shipping).put("total", total).put("identity", request.get("OrderIdentity")));
				tids.append(tids.length() > 0 ? "," : "").append(orderId);
			}
			if (request.get("CartID").split(",")[0].equals("all"))
				StubServer.data.getJSONObject("carts").put(request.userId, new JSONArray());
			return StubServer.ok().put("needsPayment", left > 0).put("tradeIds", tids.toString()).put("payTypes", payTypes());
		});
		StubServer.route("/weshop/order/WsOrderPayCheck.json", request -> {
			boolean paid = true;
			for (String tid : (request.get("TIDs").length() > 0 ? request.get("TIDs") : request.get("TID")).split(",")) {
				JSONObject order = order(request.userId, tid);
				if (order == null)
					return StubServer.status(false, "Unknown order " + tid);
				if (PayProcessor.paidTrades.contains(tid))
					order.put("state", 4);
				paid &= order.getInt("state") != 3;
			}
			return StubServer.ok().put("paid", paid);
		});
		StubServer.route("/pay/PayGet.json", request -> {
			// SourceID names an order, or the orders of one submitted order cart ("10002,10003").
			double total = 0;
			for (String tid : request.get("SourceID").split(",")) {
				JSONObject order = order(request.userId, tid);
				if (order == null)
					return StubServer.status(false, "Unknown order " + tid);
				if (order.getInt("state") != 3)
					return StubServer.status(false, "This order has already been paid.");
				total += order.getDouble("total");
			}
			return StubServer.ok().put("orderInfo", "out_trade_no=\"" + request.get("SourceID").trim() + "\"&total_fee=\"" + String.format("%.2f", total) + "\"")
					.put("verifyInfo", "stand-in");
		});
		StubServer.route("/weshop/order/WsOrderConfirm.json", request -> {
			JSONObject order = order(request.userId, request.get("TID"));
			if (order == null)
				return StubServer.status(false, "Unknown order " + request.get("TID"));
			JSONArray coupons = usable(request.userId, order.getString("shopId"), order.getDouble("goods"));
			// The coupon the order used is listed with the ones it may still use.
			for (int i = 0; i < coupons(request.userId).length(); i++)
				if (coupons(request.userId).getJSONObject(i).optString("tid").equals(order.optString("couponId")))
					coupons.put(coupons(request.userId).getJSONObject(i));
			JSONObject discountInfo = new JSONObject().put("count", coupons.length()).put("coupons", coupons);
			if (order.optDouble("discount", 0) > 0)
				discountInfo.put("selected", new JSONObject().put("amount", String.format("%.2f", order.getDouble("discount"))));
			return StubServer.ok().put("order", order).put("discountInfo", discountInfo).put("payTypes", payTypes())
					.put("feeInfo", new JSONObject().put("fee", new JSONObject().put("amount", String.format("%.2f", order.getDouble("shipping")))));
		});
		StubServer.route("/weshop/coupon/WsCouponList.json", request -> {
			if (request.userId.length() == 0)
				return loginFirst();
			return StubServer.ok().put("coupons", coupons(request.userId));
		});
		StubServer.route("/weshop/coupon/wsusercouponlist.json", request -> {
			if (request.userId.length() == 0)
				return loginFirst();
			JSONArray all = new JSONArray();
			for (int i = 0; i < coupons(request.userId).length(); i++)
				if (coupons(request.userId).getJSONObject(i).optInt("state") <= 0)
					all.put(coupons(request.userId).get(i));
			int size = request.getInt("PageSize") > 0 ? request.getInt("PageSize") : 20;
			int page = Math.max(1, request.getInt("CurrentPage"));
			JSONArray shown = new JSONArray();
			for (int i = (page - 1) * size; i < all.length() && i < page * size; i++)
				shown.put(all.get(i));
			return StubServer.ok().put("coupons", shown).put("pageInfo", new JSONObject().put("currentPage", page).put("pageCount", (all.length() + size - 1) / size));
		});
		StubServer.route("/weshop/coupon/WsAcceptCoupon.json", request -> {
			JSONObject coupon = given(request.userId, request.get("logId"));
			if (coupon == null)
				return StubServer.status(false, "No such coupon");
			coupon.put("state", 0);
			return StubServer.ok();
		});
		StubServer.route("/weshop/coupon/WsRejectCoupon.json", request -> {
			JSONObject coupon = given(request.userId, request.get("logId"));
			if (coupon == null)
				return StubServer.status(false, "No such coupon");
			coupon.put("state", 2);
			return StubServer.ok();
		});
		StubServer.route("/weshop/coupon/WsDrawCoupon.json", request -> {
			if (request.userId.length() == 0)
				return loginFirst();
			JSONObject template = StubServer.data.getJSONObject("couponKeys").optJSONObject(request.get("key").trim());
			if (template == null)
				return StubServer.status(false, "Unknown coupon key");
			JSONObject coupon = new JSONObject(template.toString()).put("tid", 600 + coupons(request.userId).length()).put("state", 0);
			coupons(request.userId).put(coupon);
			StubServer.data.getJSONObject("couponKeys").remove(request.get("key").trim());
			return StubServer.ok().put("data", coupon.getString("title"));
		});
	}

	private static JSONArray payTypes() throws Exception {
		return new JSONArray().put(new JSONObject().put("title", "Alipay").put("actionType", 1));
	}

	private static JSONObject loginFirst() throws Exception {
		return StubServer.fail("Please log in", new JSONArray().put(new JSONObject().put("title", "Log in").put("actionType", 20)));
	}

	private static JSONArray cart(String userId) throws Exception {
		JSONObject carts = StubServer.data.getJSONObject("carts");
		if (!carts.has(userId))
			carts.put(userId, new JSONArray());
		return carts.getJSONArray(userId);
	}

	private static String cartId(StubServer.Request request) {
		if (request.get("ItemID").length() > 0)
			return "item:" + request.get("ItemID") + ":" + request.get("SkuID") + ":" + request.get("BuyCount");
		return request.get("CartID");
	}

	/**
	 * The lines of a cart id: "all" is the user's cart, "item:id:sku:count" one item bought at once;
	 * ",itemId*count" after either orders that count of the item.
	 */
	private static JSONArray lines(String userId, String cartId) throws Exception {
		String[] counts = cartId.split(",");
		JSONArray lines = new JSONArray(counts[0].equals("all") ? cart(userId).toString() : "[]");
		if (counts[0].startsWith("item:")) {
			String[] parts = counts[0].split(":", -1);
			if (!StubServer.data.getJSONObject("items").has(parts[1]))
				return new JSONArray();
			lines.put(new JSONObject().put("itemId", parts[1]).put("skuId", parts[2]).put("count", Math.max(1, Integer.parseInt("0" + parts[3]))));
		}
		for (int i = 1; i < counts.length; i++)
			for (int j = 0; j < lines.length(); j++)
				if (counts[i].startsWith(lines.getJSONObject(j).getString("itemId") + "*"))
					lines.getJSONObject(j).put("count", Math.max(1, Integer.parseInt(counts[i].substring(counts[i].indexOf('*') + 1))));
		return lines;
	}

	/** The lines grouped by shop, with each shop's goods total and the coupons it can use. */
	private static JSONArray groups(String userId, JSONArray lines) throws Exception {
		JSONArray groups = new JSONArray();
		for (int i = 0; i < lines.length(); i++) {
			JSONObject line = lines.getJSONObject(i);
			JSONObject item = StubServer.data.getJSONObject("items").getJSONObject(line.getString("itemId"));
			JSONObject group = null;
			for (int j = 0; j < groups.length(); j++)
				if (groups.getJSONObject(j).getString("shopId").equals(item.getString("shopId")))
					group = groups.getJSONObject(j);
			if (group == null) {
				group = new JSONObject().put("shopId", item.getString("shopId")).put("shopName", shop(item.getString("shopId")).getString("name"))
						.put("products", new JSONArray()).put("total", 0.0).put("count", 0)
						.put("options", new JSONArray().put(new JSONObject().put("code", "express").put("title", "Express").put("type", 1)));
				groups.put(group);
			}
			group.getJSONArray("products").put(new JSONObject().put("itemId", line.getString("itemId")).put("title", item.getString("title"))
					.put("price", item.getDouble("price")).put("count", line.getInt("count")));
			group.put("total", group.getDouble("total") + item.getDouble("price") * line.getInt("count"));
			group.put("count", group.getInt("count") + line.getInt("count"));
		}
		for (int j = 0; j < groups.length(); j++)
			groups.getJSONObject(j).put("coupons", new JSONArray().put(new JSONObject().put("type", 0).put("tid", -1).put("title", "No coupon")));
		for (int j = 0; j < groups.length(); j++) {
			JSONArray usable = usable(userId, groups.getJSONObject(j).getString("shopId"), groups.getJSONObject(j).getDouble("total"));
			for (int i = 0; i < usable.length(); i++)
				groups.getJSONObject(j).getJSONArray("coupons").put(usable.get(i));
		}
		return groups;
	}

	private static JSONArray usable(String userId, String shopId, double goods) throws Exception {
		JSONArray usable = new JSONArray();
		JSONArray coupons = coupons(userId);
		for (int i = 0; i < coupons.length(); i++) {
			JSONObject coupon = coupons.getJSONObject(i);
			if (coupon.optInt("state") == 0 && coupon.getString("shopId").equals(shopId) && coupon.optDouble("threshold", 0) <= goods)
				usable.put(coupon);
		}
		return usable;
	}

	/** A coupon given to the user and not yet accepted or rejected. */
	private static JSONObject given(String userId, String tid) throws Exception {
		JSONArray coupons = coupons(userId);
		for (int i = 0; i < coupons.length(); i++)
			if (coupons.getJSONObject(i).optString("tid").equals(tid) && coupons.getJSONObject(i).optInt("state") == -1)
				return coupons.getJSONObject(i);
		return null;
	}

	private static java.util.List<String> keys(JSONObject object) {
		java.util.List<String> keys = new java.util.ArrayList<String>();
		for (java.util.Iterator<String> names = object.keys(); names.hasNext();)
			keys.add(names.next());
		return keys;
	}

	private static JSONObject shop(String shopId) throws Exception {
		return StubServer.data.getJSONObject("sellers").getJSONObject(shopId);
	}

	private static JSONArray coupons(String userId) throws Exception {
		JSONObject coupons = StubServer.data.getJSONObject("userCoupons");
		if (!coupons.has(userId))
			coupons.put(userId, new JSONArray());
		return coupons.getJSONArray(userId);
	}

	private static JSONObject coupon(String userId, String tid) throws Exception {
		JSONArray coupons = coupons(userId);
		for (int i = 0; i < coupons.length(); i++)
			if (coupons.getJSONObject(i).optString("tid").equals(tid) && coupons.getJSONObject(i).optInt("state") == 0)
				return coupons.getJSONObject(i);
		return null;
	}

	/** The user's receiver addresses; the addresses area seeds them. */
	private static JSONArray addresses(String userId) throws Exception {
		if (!StubServer.data.has("addresses"))
			StubServer.data.put("addresses", new JSONObject());
		JSONArray addresses = StubServer.data.getJSONObject("addresses").optJSONArray(userId);
		return addresses == null ? new JSONArray() : addresses;
	}

	private static JSONObject receiver(String userId, String receiverId) throws Exception {
		JSONArray addresses = addresses(userId);
		for (int i = 0; i < addresses.length(); i++)
			if (addresses.getJSONObject(i).optString("receiverId").equals(receiverId))
				return addresses.getJSONObject(i);
		return null;
	}

	/** The orders, which the orders area reads; created here when absent. */
	static JSONArray orders() throws Exception {
		if (!StubServer.data.has("orders"))
			StubServer.data.put("orders", new JSONArray());
		return StubServer.data.getJSONArray("orders");
	}

	private static JSONObject order(String userId, String orderId) throws Exception {
		JSONArray orders = orders();
		for (int i = 0; i < orders.length(); i++)
			if (orders.getJSONObject(i).optString("orderId").equals(orderId.trim()) && orders.getJSONObject(i).optString("userId").equals(userId))
				return orders.getJSONObject(i);
		return null;
	}
}
