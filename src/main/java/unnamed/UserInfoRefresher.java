/*
 * Fetches the user info on a worker thread started by UserInfoActivityResultListener and posts a
 * successful response to UserInfoRefreshUpdater. A failed status or an exception leaves the page
 * unchanged.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

final class UserInfoRefresher implements Runnable {
	final UserInfoActivityResultListener listener;

	UserInfoRefresher(UserInfoActivityResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			UserInfoResponse respUserInfo = ApiClient.getUserInfo(WeShopUserInfoView.getActivity(listener.userInfoView));
			if (respUserInfo.status.success) {
				WeShopUserInfoView.getHandler(listener.userInfoView).post(new UserInfoRefreshUpdater(this, respUserInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
