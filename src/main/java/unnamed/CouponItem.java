/*
 * Parses a coupon object into display fields. The static list method turns a JSON array into
 * coupons for CouponListResponse and CouponListResult, and the coupon button listeners act on tid.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A coupon: its type (0 none, 1 spend-and-save, 3 money off), discount, threshold, dates and
 * state.
 */
public class CouponItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/** An amount as the server writes it. */
	public static class Value implements Serializable {
		private static final long serialVersionUID = 1L;
		public String value = "";
	}

	public int type;
	public long tid;
	public long id;
	public String title = "";
	public CartItem.Text info = new CartItem.Text();
	public Value discount = new Value();
	public Value threshold = new Value();
	public boolean hasDateRange;
	public String startDate = "";
	public String endDate = "";
	public String validFrom = "";
	public String validTo = "";
	public String remark = "";
	public ActionItem action;
	public boolean selected;

	public CouponItem(JSONObject json) {
		type = json.optInt("type");
		tid = json.optLong("tid");
		// id always mirrors tid, so reading either gives the same value.
		id = tid;
		title = json.optString("title");
		// When info is absent, the title is used as its text.
		info.text = json.optString("info", title);
		discount.value = json.optString("discount");
		threshold.value = json.optString("threshold");
		startDate = json.optString("startDate");
		endDate = json.optString("endDate");
		// A coupon counts as dated only when startDate is non-empty, and endDate is not checked.
		// validFrom and validTo copy the two dates unchanged.
		hasDateRange = startDate.length() > 0;
		validFrom = startDate;
		validTo = endDate;
		remark = json.optString("remark");
		// action stays null when the key is absent, so readers must check it.
		action = json.has("action") ? new ActionItem(json.optJSONObject("action")) : null;
	}

	public static ArrayList<CouponItem> list(JSONArray array) {
		ArrayList<CouponItem> items = new ArrayList<CouponItem>();
		// A null array gives an empty list.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CouponItem(array.optJSONObject(i)));
		return items;
	}
}
