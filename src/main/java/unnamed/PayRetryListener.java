package unnamed;

import android.content.DialogInterface;

/**
 * Retries a UnionPay payment whose plugin did not start: fetches the pay parameters again.
 */
final class PayRetryListener implements DialogInterface.OnClickListener {
	private PayTask2 task;

	PayRetryListener(PayTask2 task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new PayTask2(task.activity, task.activity.action, task.activity, 2).execute();
	}
}
