/*
 * Runs on the handler after a non-empty list load. It shows the list view, hides the empty view,
 * and binds a new CouponAdapter over the activity's current filtered coupons.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {
	private CouponListLoader loader;
	
	CouponListShowRunnable(CouponListLoader loader) {
		this.loader = loader;
	}
	
	public final void run() {
		MyCouponActivity.getListView(loader.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(loader.activity).setVisibility(View.GONE);
		MyCouponActivity.getListView(loader.activity).setAdapter(new CouponAdapter(loader.activity,
				MyCouponActivity.getContext(loader.activity), MyCouponActivity.getFilteredCoupons(loader.activity)));
	}
}
