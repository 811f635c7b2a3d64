/*
 * Loads the user's avatar into the avatar view of the user info page. The image is requested at 70
 * dp by 70 dp converted to pixels and decoded at the same size. The avatar URL is read from the
 * view's current user info, so that info must be set before this runs.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class UserInfoAvatarLoader implements Runnable {
	private WeShopUserInfoView userInfoView;

	public UserInfoAvatarLoader(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public void run() {
		WeShopUserInfoView.getActivity(userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(userInfoView),
				ApiClient.getImageUrl(WeShopUserInfoView.getActivity(userInfoView), WeShopUserInfoView.getUserInfo(userInfoView).avatarUrl,
						DisplayUtil.dip2px(WeShopUserInfoView.getActivity(userInfoView), 70f), DisplayUtil.dip2px(WeShopUserInfoView.getActivity(userInfoView), 70f)),
				WeShopUserInfoView.getAvatarView(userInfoView), DisplayUtil.dip2px(WeShopUserInfoView.getActivity(userInfoView), 70f),
				DisplayUtil.dip2px(WeShopUserInfoView.getActivity(userInfoView), 70f), null, 0);
	}
}
