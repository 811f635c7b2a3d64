package unnamed;

import android.content.DialogInterface;

/**
 * Retries a UnionPay payment whose plugin did not start: fetches the pay parameters again.
 */
final class PayRetryListener implements DialogInterface.OnClickListener {
	private PayStartTask task;

	PayRetryListener(PayStartTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new PayStartTask(task.activity, task.activity.action, task.activity, 2).execute();
	}
}
