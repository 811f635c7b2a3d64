/*
 * Posted when a page load leaves coupons in the list. It has the activity redraw them through
 * updateList.
 */
package unnamed;

import cn.ralrotra.client3373897.MyCouponActivity;

final class CouponPageAppendRunnable implements Runnable {
	private CouponPageLoader loader;
	
	CouponPageAppendRunnable(CouponPageLoader loader) {
		this.loader = loader;
	}
	
	public final void run() {
		MyCouponActivity.updateList(loader.activity);
	}
}
