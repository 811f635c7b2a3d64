/*
 * Calls the activity's static refresh when run. It takes the same step as CouponReloadRunnable,
 * under a separate type.
 */
package unnamed;

import cn.ralrotra.client3373897.MyCouponActivity;

public final class CouponRetryRunnable implements Runnable {
	private MyCouponActivity activity;
	
	public CouponRetryRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		MyCouponActivity.refresh(activity);
	}
}
