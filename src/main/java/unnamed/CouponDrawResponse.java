package unnamed;

import org.json.JSONObject;

/**
 * The answer to redeeming a coupon key: the coupon drawn.
 */
public class CouponDrawResponse {
	public ActionMenuData status;
	public String data = "";

	public CouponDrawResponse(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		data = json.optString("data");
	}
}
