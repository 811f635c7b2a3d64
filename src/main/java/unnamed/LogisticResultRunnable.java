package unnamed;

import cn.ralrotra.client3373897.view.WeShopLogisticView;

/**
 * Shows the selected tab's logistics on the UI thread.
 */
final class LogisticResultRunnable implements Runnable {
	private LogisticLoadRunnable owner;
	private LogisticResult result;

	LogisticResultRunnable(LogisticLoadRunnable owner, LogisticResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		owner.owner.view.showSteps(result);
	}
}
