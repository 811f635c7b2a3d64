package unnamed;

import org.json.JSONObject;

/**
 * The pay parameters the server gives for a payment: the order info for the payment SDK and the
 * info to verify its result with.
 */
public class PayResponse {
	public ActionMenuData status;
	public String orderInfo = "";
	public String verifyInfo = "";

	public PayResponse(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		orderInfo = json.optString("orderInfo");
		verifyInfo = json.optString("verifyInfo");
	}
}
