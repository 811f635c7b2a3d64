/*
 * Background job that loads the user's whole coupon list in one request, with ft=-2 and the common
 * parameters, and stores it as the activity's filtered coupons. On a successful status it posts
 * CouponListShowRunnable if the list has items, and CouponEmptyRunnable otherwise. A failed status
 * or an exception posts nothing, so the views stay as they were.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3373897.MyCouponActivity;

public final class CouponListLoader implements Runnable {
	final MyCouponActivity activity;
	
	public CouponListLoader(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			StringBuilder urlPath = new StringBuilder(ServerUrls.getServerUrl(context, ""));
			urlPath.append("/weshop/coupon/wsusercouponlist.json?ft=-2" + ServerUrls.getCommonParams(context));
			CouponListResponse result = new CouponListResponse(HttpClient.fetch(context, urlPath.toString(), 0,
					true, false));
			if(result.status.success) {
				// The list must be stored before posting, because CouponListShowRunnable reads it
				// back from the activity.
				MyCouponActivity.setFilteredCoupons(activity, result.coupons);
				if(MyCouponActivity.getFilteredCoupons(activity) != null && MyCouponActivity.getFilteredCoupons(activity).size() > 0)
					MyCouponActivity.getHandler(activity).post(new CouponListShowRunnable(this));
				else
					MyCouponActivity.getHandler(activity).post(new CouponEmptyRunnable(this));
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
