/*
 * Stand-in backend (see StubServer): password accounts (log in, register, change password and
 * user name), the phone-code login with the codes it issued, the user centre with its order counts
 * (from "orders"), and the users' homepages. Users are kept under "users" (by user id), issued
 * codes under "phoneCodes" (by phone), the centre's blocks under "userCentre" and the homepages'
 * lists under "homePages" (by user id).
 */
package server;

import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountApi {
	private static final Random random = new Random();

	private AccountApi() {
	}

	static void register() {
		StubServer.route("/passport/UserLogin.json", request -> {
			String userId = findUser("userName", request.get("u"));
			if (userId == null || !users().getJSONObject(userId).optString("password").equals(request.get("p")))
				return StubServer.status(false, "Wrong user name or password");
			return loggedIn(request, userId, "Logged in");
		});
		StubServer.route("/passport/UserReg.json", request -> {
			String name = request.get("u");
			if (name.length() == 0 || request.get("p").length() == 0)
				return StubServer.status(false, "Enter a user name and a password");
			if (findUser("userName", name) != null)
				return StubServer.status(false, "That user name is taken");
			users().put("u" + (users().length() + 1), new JSONObject().put("userName", name).put("password", request.get("p")));
			return StubServer.status(true, "Registered");
		});
		StubServer.route("/passport/UserPswEdit.json", request -> {
			if (request.userId.length() == 0)
				return StubServer.status(false, "Please log in");
			JSONObject user = users().getJSONObject(request.userId);
			if (!user.optString("password").equals(request.get("OldPassWord")))
				return StubServer.status(false, "The old password is wrong");
			if (request.get("NewPassWord").length() == 0)
				return StubServer.status(false, "Enter a new password");
			user.put("password", request.get("NewPassWord"));
			return StubServer.status(true, "Password changed");
		});
		StubServer.route("/passport/UserNameEdit.json", request -> {
			if (request.userId.length() == 0)
				return StubServer.status(false, "Please log in");
			JSONObject user = users().getJSONObject(request.userId);
			if (!user.optString("password").equals(request.get("p")))
				return StubServer.status(false, "Wrong password");
			String other = findUser("userName", request.get("u"));
			if (request.get("u").length() == 0 || other != null && !other.equals(request.userId))
				return StubServer.status(false, "That user name is taken");
			user.put("userName", request.get("u"));
			return StubServer.status(true, "User name changed");
		});
		StubServer.route("/weshop/login/WsUserLoginSendPhoneCode.json", request -> {
			String phone = request.get("phone");
			if (!phone.matches("\\d{11}"))
				return StubServer.status(false, "Not a phone number");
			if (findUser("phone", phone) == null)
				return StubServer.status(false, "No account with this phone");
			StubServer.data.getJSONObject("phoneCodes").put(phone, String.format("%06d", random.nextInt(1000000)));
			return StubServer.status(true, "Code sent");
		});
		StubServer.route("/weshop/login/WsUserLoginByPhone.json", request -> {
			JSONObject codes = StubServer.data.getJSONObject("phoneCodes");
			String phone = request.get("phone");
			if (request.get("code").length() == 0 || !request.get("code").equals(codes.optString(phone)))
				return StubServer.status(false, "Wrong code");
			codes.remove(phone);
			return loggedIn(request, findUser("phone", phone), "Logged in");
		});
		StubServer.route("/weshop/user/WsUserInfo.json", request -> {
			JSONObject centre = StubServer.data.getJSONObject("userCentre");
			JSONObject answer = request.userId.length() == 0 ? StubServer.fail("Please log in", centre.getJSONArray("loginActions"))
					: StubServer.ok().put("info", new JSONObject(centre.getJSONObject("info").toString()).put("user", userInfo(request.userId)))
							.put("banner", centre.getJSONObject("banner")).put("hideAccount", centre.optString("hideAccount"));
			return answer.put("firstSourceId", centre.optString("firstSourceId")).put("secondSourceId", centre.optString("secondSourceId"));
		});
		StubServer.route("/weshop/order/wsordernumber.json", request -> {
			if (request.userId.length() == 0)
				return StubServer.status(false, "Please log in");
			String[] names = { "waitPayCount", "waitShipCount", "waitReceiveCount", "waitCommentCount", "refundCount" };
			int[] states = { 3, 4, 5, 6, 8 };
			JSONObject answer = StubServer.ok();
			JSONArray orders = StubServer.data.optJSONArray("orders");
			for (int s = 0; s < names.length; s++) {
				int count = 0;
				for (int i = 0; orders != null && i < orders.length(); i++)
					if (orders.getJSONObject(i).optString("userId").equals(request.userId) && orders.getJSONObject(i).optInt("state") == states[s])
						count++;
				answer.put(names[s], count);
			}
			return answer;
		});
		StubServer.route("/weshop/user/WsHomePage.json", request -> {
			String uid = request.get("hpUid").length() > 0 ? request.get("hpUid") : request.userId;
			JSONObject page = StubServer.data.getJSONObject("homePages").optJSONObject(uid);
			if (page == null)
				return StubServer.status(false, "No such homepage");
			int kid = request.getInt("kid");
			JSONArray all = page.optJSONArray(kid == 2 ? "groups" : kid == 3 ? "photos" : kid == 4 ? "posts" : "records");
			int size = Math.max(1, request.getInt("PageSize")), count = Math.max(1, (all.length() + size - 1) / size);
			int index = Math.min(Math.max(1, request.getInt("PageIndex")), count);
			JSONArray slice = new JSONArray();
			for (int i = (index - 1) * size; i < Math.min(all.length(), index * size); i++)
				slice.put(all.get(i));
			JSONObject user = userInfo(uid).put("description", page.optString("description")).put("level", page.optInt("level"))
					.put("followed", page.getJSONArray("followers").toString().contains("\"" + request.userId + "\""))
					.put("detailAction", new JSONObject().put("url", "/weshop/user/WsMemberDetail.json?uid=" + uid));
			return StubServer.ok().put("pageInfo", new JSONObject().put("pageIndex", index).put("pageCount", count))
					.put(kid == 0 ? "records" : "items", slice).put("userInfo", user);
		});
		StubServer.route("/weshop/user/WsMemberDetail.json", request -> {
			JSONObject page = StubServer.data.getJSONObject("homePages").optJSONObject(request.get("uid"));
			if (page == null)
				return StubServer.status(false, "No such member");
			return StubServer.ok().put("detail", new JSONObject().put("content", page.optString("memberDetail")));
		});
	}

	static JSONObject users() throws Exception {
		return StubServer.data.getJSONObject("users");
	}

	/** The id of the user whose field has the value, or null. */
	static String findUser(String field, String value) throws Exception {
		for (Iterator<String> ids = users().keys(); ids.hasNext();) {
			String id = ids.next();
			if (users().getJSONObject(id).optString(field).equals(value) && value.length() > 0)
				return id;
		}
		return null;
	}

	/** The user as the app reads it (UserInfo). */
	static JSONObject userInfo(String userId) throws Exception {
		JSONObject user = users().getJSONObject(userId);
		return new JSONObject().put("userId", userId).put("userName", user.optString("userName"))
				.put("avatarUrl", user.optString("avatarUrl", userId));
	}

	private static JSONObject loggedIn(StubServer.Request request, String userId, String message) throws Exception {
		String token = StubServer.login(request, userId);
		return StubServer.status(true, message).put("token", token).put("userInfo", userInfo(userId));
	}
}
