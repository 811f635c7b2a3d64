/*
 * Asks the server whether the current order is paid, off the UI thread. The URL carries the
 * activity's tid and tids plus the common parameters, and the reply is read into PayCheckData. The
 * success and fail tasks are posted to the activity's handler, so they run on that handler's
 * thread and not on this one.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.WeShopPayActivity;

final class PayCheckTask implements Runnable {
	/**
	 * Package-visible because the posted tasks read the listener and the dialog through these
	 * fields.
	 */
	final PayCheckDialogListener parent;
	final DialogInterface dialog;
	
	PayCheckTask(PayCheckDialogListener parent, DialogInterface dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		try {
			WeShopPayActivity activity = this.parent.activity;
			long tid = WeShopPayActivity.getTid(this.parent.activity);
			String tids = WeShopPayActivity.getTids(this.parent.activity);
			String url = ServerUrls.getServerUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + ServerUrls.pageExtension + "?TID=" + tid + "&TIDs=" + tids + ServerUrls.getCommonParams(activity);
			PayCheckData payData = new PayCheckData(HttpClient.request(activity, url, 0, true, false));
			// The status flag and paid must both be true; a successful request whose paid is false
			// still goes to the fail task.
			if (payData.status.success && payData.paid) {
				WeShopPayActivity.getHandler(this.parent.activity).post(new PayCheckSuccessTask(this));
			} else {
				WeShopPayActivity.getHandler(this.parent.activity).post(new PayCheckFailTask(this));
			}
		} catch (Exception err) {
			err.printStackTrace();
			// A failed request or an unreadable answer runs the fail task too.
			WeShopPayActivity.getHandler(this.parent.activity).post(new PayCheckFailTask(this));
		}
	}
	
}
