/*
 * Sends an order argue message to the server off the UI thread and acts on the answer. The request
 * URL is built from the order's actionParam and the typed message, and the reply's StatusInfo
 * object is read into ActionMenuData. The progress dialog that ArgueSubmitListener showed is
 * dismissed in both the normal path and the exception path. On success the activity finishes with
 * result 60235; otherwise the server's message is toasted.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
	private ArgueSubmitListener parent;
	
	ArgueSubmitTask(ArgueSubmitListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		try {
			WeShopArgueActivity activity = this.parent.activity;
			String urlParm = WeShopArgueActivity.getOrder(this.parent.activity).actionParam;
			String message = WeShopArgueActivity.getMessageInput(this.parent.activity).getText().toString();
			// The message is URL-encoded so spaces and ampersands can't break the query, e.g. "a
			// b&c" becomes "a+b%26c"; actionParam is appended as it stands.
			String url = ServerUrls.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + ServerUrls.pageExtension + "?" + urlParm + "&msg=" + URLEncoder.encode(message) + ServerUrls.getCommonParams(activity);
			final ActionMenuData itemData = new ActionMenuData(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
			if (!itemData.success) {
				// Toasts can only be shown from the UI thread
				this.parent.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(parent.activity, itemData.message, Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				// setResult has to come before finish for the caller to receive 60235.
				this.parent.activity.setResult(60235);
				this.parent.activity.finish();
			}
		} catch (Exception err) {
			err.printStackTrace();
			// A failed request or an unreadable answer closes the dialog and says so.
			WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
			this.parent.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(parent.activity, R.string.st_server_err, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
}
