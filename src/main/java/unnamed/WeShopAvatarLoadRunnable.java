/*
 * Runnable that first sets the user-info view's status to 200009, then loads the user's avatar
 * into the given RoundImageView. The avatar is requested as a square image of 70 dp. The same
 * pixel value is computed for the URL size and for the target width and height.
 */
package unnamed;

import cn.ralrotra.client3373897.component.RoundImageView;
import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopAvatarLoadRunnable implements Runnable {
	private WeShopUserInfoView view;
	private ResponseItem info;
	private RoundImageView avatar;
	public WeShopAvatarLoadRunnable(WeShopUserInfoView view,ResponseItem info,RoundImageView avatar){
		this.view = view;
		this.info = info;
		this.avatar = avatar;
	}
	@Override
	public final void run() {
        // The status is set before the image request starts.
        WeShopUserInfoView.setStatus(view,200009);
        WeShopUserInfoView.getActivity(view).imageLoader.loadImage(WeShopUserInfoView.getActivity(view),ApiClient.getSquareImageUrl(WeShopUserInfoView.getActivity(view), info.user.avatarUrl,DisplayUtil.dip2px(WeShopUserInfoView.getActivity(view) ,70.0F)), avatar,DisplayUtil.dip2px(WeShopUserInfoView.getActivity(view) ,70.0F),DisplayUtil.dip2px(WeShopUserInfoView.getActivity(view) ,70.0F),null,0);		
	}
}
