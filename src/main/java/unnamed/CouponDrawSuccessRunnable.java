/*
 * Runs on the activity's handler after a successful draw. It closes the progress dialog first,
 * then passes the response's data to showDrawResult.
 */
package unnamed;

import cn.ralrotra.client3373897.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
	private CouponDrawRunnable task;
	private CouponDrawResponse result;
	
	CouponDrawSuccessRunnable(CouponDrawRunnable task, CouponDrawResponse result) {
		this.task = task;
		this.result = result;
	}
	
	public final void run() {
		MyCouponActivity.getProgressDialog(task.activity).dismiss();
		MyCouponActivity.showDrawResult(task.activity, result.data);
	}
}
