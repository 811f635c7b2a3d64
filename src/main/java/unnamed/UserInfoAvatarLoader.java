package unnamed;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class UserInfoAvatarLoader implements Runnable {
	private WeShopUserInfoView activity;

	public UserInfoAvatarLoader(WeShopUserInfoView activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 70dp is used both for the size requested in the URL and for the display size, so the
		// avatar is fetched at the size it is shown. For example, if dip2px gives 140, both are
		// 140.
		WeShopUserInfoView.getActivity(activity).imageLoader.loadImage(WeShopUserInfoView.getActivity(activity),
				ApiClient.getImageUrl(WeShopUserInfoView.getActivity(activity), WeShopUserInfoView.getUserInfo(activity).avatarUrl,
						DisplayUtil.dip2px(WeShopUserInfoView.getActivity(activity), 70f), DisplayUtil.dip2px(WeShopUserInfoView.getActivity(activity), 70f)),
				WeShopUserInfoView.getAvatarView(activity), DisplayUtil.dip2px(WeShopUserInfoView.getActivity(activity), 70f),
				DisplayUtil.dip2px(WeShopUserInfoView.getActivity(activity), 70f), null, 0);
	}
}
