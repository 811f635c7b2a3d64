package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3373897.MyCouponActivity;

final class CouponDrawFailureRunnable implements Runnable {
	private CouponDrawRunnable task;
	private CouponDrawResponse result;
	
	CouponDrawFailureRunnable(CouponDrawRunnable task, CouponDrawResponse result) {
		this.task = task;
		this.result = result;
	}

	/**
	 * Dismisses the progress dialog and shows the server's status message as a short toast.
	 */
	public final void run() {
		MyCouponActivity.getProgressDialog(task.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(task.activity), result.status.message,
        		Toast.LENGTH_SHORT).show();
	}
}
