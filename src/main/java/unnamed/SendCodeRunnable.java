/*
 * Asks the server, off the UI thread, to send a login code to the typed phone number. It builds
 * the URL from the URL-encoded number and the common parameters, then reads the reply's StatusInfo
 * object. Only a failure is reported, through SendCodeResultRunnable on the UI handler. An
 * exception is reported the same way with a network-error message.
 */
package unnamed;

import java.net.URLEncoder;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopLoginView;

final class SendCodeRunnable implements Runnable {
	final SendCodeClickListener owner;
	
	SendCodeRunnable(SendCodeClickListener parent) {
		this.owner = parent;
	}

	@Override
	public final void run() {
		try {
			BaseActivity baseActivity = WeShopLoginView.getActivity(this.owner.view);			
			String phone = WeShopLoginView.getPhoneEdit(this.owner.view).getText().toString();
			
			String url = ServerUrls.getServerUrl(baseActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ServerUrls.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + ServerUrls.getCommonParams(baseActivity);
			
			ActionMenuData resultData = new ActionMenuData(HttpClient.request(baseActivity, url, 0, true, false).getObject("StatusInfo"));
			
			if (!resultData.success) {
				WeShopLoginView.getUiHandler(this.owner.view).post(new SendCodeResultRunnable(this, resultData));
			}
		} catch (Exception e) {
			e.printStackTrace();
			ActionMenuData failure = new ActionMenuData(null);
			failure.message = WeShopLoginView.getActivity(this.owner.view).getString(R.string.networkerror);
			WeShopLoginView.getUiHandler(this.owner.view).post(new SendCodeResultRunnable(this, failure));
		}
	}
}
