/*
 * Opens the action of the first item in the banner's content when the banner is tapped. The banner
 * is fixed at construction, so a refreshed banner needs a new listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

/**
 * Listener for clicking the banner in the user info page
 */
public final class UserInfoBannerClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ResponseItem banner;

	public UserInfoBannerClickListener(WeShopUserInfoView view, ResponseItem banner) {
		this.view = view;
		this.banner = banner;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), ((ShopItem) banner.content.items.get(0)).action, null);
	}
}
