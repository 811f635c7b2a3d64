/*
 * Posted when a page load leaves no coupons. On the handler's thread it hides the list view and
 * shows the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.MyCouponActivity;

final class CouponPageEmptyRunnable implements Runnable {
	private CouponPageLoader loader;
	
	CouponPageEmptyRunnable(CouponPageLoader loader) {
		this.loader = loader;
	}
	
	public final void run() {
		MyCouponActivity.getListView(loader.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(loader.activity).setVisibility(View.VISIBLE);
	}
}
