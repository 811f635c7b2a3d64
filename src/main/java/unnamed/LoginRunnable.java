/*
 * Logs in off the UI thread with the phone number and code typed into the login view. It builds
 * the login URL from both URL-encoded fields and the common parameters, then sends the request. On
 * success it stores the user info and logged-in flag in MyApplication and posts
 * LoginSuccessRunnable. A refusal posts LoginFailRunnable, and any exception posts a network-error
 * toast.
 */
package unnamed;

import java.net.URLEncoder;

import android.widget.Toast;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.MyApplication;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopLoginView;

final class LoginRunnable implements Runnable {
	final PhoneLoginClickListener owner;
	
	LoginRunnable(PhoneLoginClickListener parent) {
		this.owner = parent;
	}
	
	@Override
	public final void run() {
		try {
			BaseActivity baseActivity = WeShopLoginView.getActivity(this.owner.view);			
			String phone = WeShopLoginView.getPhoneEdit(this.owner.view).getText().toString();
			String code = WeShopLoginView.getCodeEdit(this.owner.view).getText().toString();
			
			// URL-encoding keeps characters such as "&" or "+" in the inputs from breaking the
			// query string.
			String url = ServerUrls.getServerUrl(baseActivity, "") + "/weshop/login/WsUserLoginByPhone." + ServerUrls.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + ServerUrls.getCommonParams(baseActivity);
			
			LoginResult resultData = new LoginResult(HttpClient.request(baseActivity, url, 0, true, false));
			
			if (resultData.statusInfo.success) {
				// The global login state is set here on the background thread, before the success
				// runnable runs on the UI thread.
				MyApplication.userInfo = resultData.userInfo;	
				MyApplication.loggedIn = true;
				
				WeShopLoginView.getUiHandler(this.owner.view).post(new LoginSuccessRunnable(this, resultData));
			} else {
				WeShopLoginView.getUiHandler(this.owner.view).post(new LoginFailRunnable(this, resultData));
			}
		} catch (Exception e) {
			e.printStackTrace();
			final BaseActivity baseActivity = WeShopLoginView.getActivity(this.owner.view);
			WeShopLoginView.getUiHandler(this.owner.view).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(baseActivity, baseActivity.getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
