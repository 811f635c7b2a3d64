/*
 * Parses a body string into its status and its coupons, using CouponItem.list. new JSONObject
 * throws on a body that is not a JSON object, and the constructor passes that on.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The coupons of an action's list.
 */
public class CouponListResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData status;
	public ArrayList<CouponItem> coupons;

	public CouponListResult(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		coupons = CouponItem.list(json.optJSONArray("coupons"));
	}
}
