package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3373897.MyCouponActivity;
import cn.ralrotra.client3373897.R;

final class CouponDrawFailureRunnable implements Runnable {
	private CouponDrawRunnable task;
	private CouponDrawResponse result;
	
	CouponDrawFailureRunnable(CouponDrawRunnable task, CouponDrawResponse result) {
		this.task = task;
		this.result = result;
	}

	/**
	 * Dismisses the progress dialog and shows the server's status message as a short toast, or a
	 * server error when there is no result.
	 */
	public final void run() {
		MyCouponActivity.getProgressDialog(task.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(task.activity), result == null
				? MyCouponActivity.getContext(task.activity).getString(R.string.st_server_err) : result.status.message,
        		Toast.LENGTH_SHORT).show();
	}
}
