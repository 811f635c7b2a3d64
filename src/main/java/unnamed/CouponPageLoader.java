/*
 * Background job that fetches one page of the user's coupons, 20 per page, and merges it into
 * state shared with the activity. The request uses the activity's current page. The response is
 * stored on the activity, and its page info then overwrites the current page and page count, which
 * set the list view's isLastPage flag. The page's coupons and any otherCoupons fill the filtered
 * list. A non-empty list posts CouponPageAppendRunnable and an empty one posts
 * CouponPageEmptyRunnable. A failed status or any exception posts nothing.
 */
package unnamed;

import java.util.ArrayList;

import android.content.Context;

import cn.ralrotra.client3373897.MyCouponActivity;

public final class CouponPageLoader implements Runnable {
	final MyCouponActivity activity;
	
	public CouponPageLoader(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		try {
			MyCouponActivity activity = this.activity;
			Context context = MyCouponActivity.getContext(this.activity);
			int page = MyCouponActivity.getCurrentPage(this.activity);
	         StringBuilder append = new StringBuilder(ServerUrls.getServerUrl(context, ""));
	         append.append("" + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=");
	         append.append(page);
	         append.append("&PageSize=20" + ServerUrls.getCommonParams(context));
	         String url = append.toString();
	         // Every later step reads the response back from the activity, so it has to be stored
	         // before the status check.
	         MyCouponActivity.setPageResponse(activity, new CouponListResponse(HttpClient.fetch(context, url, 0,
					true, false)));
	         if (MyCouponActivity.getPageResponse(this.activity).status.success) {
	            // Without pageInfo, the page number sent in the request stays current and the
	            // count from an earlier load is kept.
	            if (MyCouponActivity.getPageResponse(this.activity).pageInfo != null) {
	            	MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.currentPage);
	            	MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.pageCount);
	            }
	            // Example: currentPage 3 with pageCount 3 marks the last page, while currentPage 2
	            // of 3 clears the flag.
	            if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity)) {
	            	MyCouponActivity.getListView(this.activity).isLastPage = true;
	            } else {
	            	MyCouponActivity.getListView(this.activity).isLastPage = false;
	            }
	            // Page 1 replaces the list and later pages append to a copy of it: the list shown is
	            // not changed off the UI thread, and the next updateList shows the copy.
	            if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
	            	MyCouponActivity.setFilteredCoupons(this.activity, new ArrayList(MyCouponActivity.getFilteredCoupons(this.activity)));
	            	MyCouponActivity.getFilteredCoupons(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).coupons);
	            } else {
	            	MyCouponActivity.setFilteredCoupons(this.activity, MyCouponActivity.getPageResponse(this.activity).coupons);
	            }
	            // otherCoupons go after the page's coupons. On page 1 they are added to the
	            // response's own coupon list, because that list is the one stored.
	            if (MyCouponActivity.getPageResponse(this.activity).otherCoupons != null
	            		&& MyCouponActivity.getPageResponse(this.activity).otherCoupons.size() > 0) {
	            	(MyCouponActivity.getFilteredCoupons(this.activity)).addAll(MyCouponActivity.getPageResponse(this.activity).otherCoupons);
	            }
	            // The null check covers a page-1 response with no coupons list and no
	            // otherCoupons.
	            if (MyCouponActivity.getFilteredCoupons(this.activity) != null && MyCouponActivity.getFilteredCoupons(this.activity).size() > 0) {
	            	MyCouponActivity.getHandler(this.activity).post(new CouponPageAppendRunnable(this));
	            } else {
	            	MyCouponActivity.getHandler(this.activity).post(new CouponPageEmptyRunnable(this));
	            }
	         }
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
