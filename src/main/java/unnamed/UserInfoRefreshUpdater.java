/*
 * Applies refreshed user info on the handler thread, where UserInfoRefresher posts it. It stores
 * the new banner info on the view even when that info is null. The banner view is then shown and
 * filled only when both the info and its banner exist, and hidden otherwise.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

final class UserInfoRefreshUpdater implements Runnable {
	private UserInfoRefresher loader;
	private UserInfoResponse info;

	UserInfoRefreshUpdater(UserInfoRefresher loader, UserInfoResponse info) {
		this.loader = loader;
		this.info = info;
	}

	@Override
	public void run() {
		WeShopUserInfoView.setBannerInfo(loader.listener.userInfoView, info.bannerInfo);

		// The banner field is read only after the info is known to be non-null.
		if (WeShopUserInfoView.getBannerInfo(loader.listener.userInfoView) != null
				&& WeShopUserInfoView.getBannerInfo(loader.listener.userInfoView).banner != null) {
			WeShopUserInfoView.getBannerView(loader.listener.userInfoView).setVisibility(View.VISIBLE);
			loader.listener.userInfoView.showBanner(WeShopUserInfoView.getBannerInfo(loader.listener.userInfoView).banner,
					WeShopUserInfoView.getBannerInfo(loader.listener.userInfoView).banner.data);
		} else {
			WeShopUserInfoView.getBannerView(loader.listener.userInfoView).setVisibility(View.GONE);
		}
	}
}
