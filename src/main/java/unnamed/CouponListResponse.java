package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A page of the user's coupons, with the page info and the coupons given by others.
 */
public class CouponListResponse {
	/** Which page this is, of how many. */
	public static class PageInfo {
		public int currentPage;
		public int pageCount;
	}

	public ActionMenuData status;
	public PageInfo pageInfo;
	public ArrayList coupons;
	public ArrayList otherCoupons;

	public CouponListResponse(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		if (json.has("pageInfo")) {
			pageInfo = new PageInfo();
			pageInfo.currentPage = json.optJSONObject("pageInfo").optInt("currentPage");
			pageInfo.pageCount = json.optJSONObject("pageInfo").optInt("pageCount");
		}
		coupons = CouponItem.list(json.optJSONArray("coupons"));
		otherCoupons = CouponItem.list(json.optJSONArray("otherCoupons"));
	}
}
