/*
 * Runnable that calls the activity's static refresh when it runs, so a caller can post or schedule
 * a reload.
 */
package unnamed;

import cn.ralrotra.client3373897.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable {
	private MyCouponActivity activity;
	
	public CouponReloadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		MyCouponActivity.refresh(activity);
	}
}
