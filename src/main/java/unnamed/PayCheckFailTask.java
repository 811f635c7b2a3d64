package unnamed;

import cn.ralrotra.client3373897.R;

/**
 * Runs on the handler's thread when the check finds the order unpaid or cannot be made: the
 * dialog stays, and a message says the payment is still being processed.
 */
final class PayCheckFailTask implements Runnable {
	private PayCheckTask parent;

	PayCheckFailTask(PayCheckTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		ApiClient.showMessage(this.parent.parent.activity, this.parent.parent.activity.getString(R.string.notify),
				this.parent.parent.activity.getString(R.string.pay_error_wait), android.R.drawable.ic_dialog_alert);
	}
}
