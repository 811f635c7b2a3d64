package unnamed;

import android.content.Intent;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

/**
 * 用户信息界面的 ActivityResultListener
 */
public final class UserInfoActivityResultListener implements ActivityResultListener {

	final WeShopUserInfoView userInfoView;

	public UserInfoActivityResultListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The checks below are independent rather than else-if, so one result can both finish the
		// page and start a refresh.
		if (requestCode == 60234) {
			// Returned with the isFromUserInfo flag: close this page as well
			if (resultCode == 10099 && intent != null && intent.getBooleanExtra("isFromUserInfo", false)) {
				WeShopUserInfoView.getActivity(userInfoView).finish();
			}

			// If request filter, get info again
			if (WeShopUserInfoView.getLastAction(userInfoView) == 232) {
				// lastAction is not cleared here, so every later 60234 result repeats this reload.
				WeShopUserInfoView.reloadOrderCounts(userInfoView);
			}

			// After action 200009, re-get user info
			if (WeShopUserInfoView.getLastAction(userInfoView) == 200009) {
				// The network call runs on a new thread, and the refresher posts its result back
				// through the view's handler.
				new Thread(new UserInfoRefresher(this)).start();
			}

			// Back from the login the centre offered, load the centre again
			if (WeShopUserInfoView.getLastAction(userInfoView) == 240) {
				WeShopUserInfoView.showPanel(userInfoView);
			}
		}
	}
}
