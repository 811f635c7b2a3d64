/*
 * Loads logistics data for the selected action's parameter on a background thread. It dismisses
 * the view's loading dialog and posts LogisticResultRunnable with the result to the UI handler. On
 * an exception it only dismisses the dialog.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopLogisticView;

final class LogisticLoadRunnable implements Runnable {
	final LogisticClickListener owner;
	
	LogisticLoadRunnable(LogisticClickListener parent) {
		this.owner = parent;
	}

	@Override
	final public void run() {
		try {
			LogisticResult result = ApiClient.loadLogistics(WeShopLogisticView.getActivity(this.owner.view), this.owner.action.actionParam);
			
			WeShopLogisticView.getLoadingDialog(this.owner.view).dismiss();
			WeShopLogisticView.getUiHandler(this.owner.view).post(new LogisticResultRunnable(this, result));
		} catch (Exception e) {
			WeShopLogisticView.getLoadingDialog(this.owner.view).dismiss();
			e.printStackTrace();
		}
	}
}
