/*
 * Click handler that runs info.detailGroup.detailAction through ActionLauncher with the view's
 * activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopAvatarClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ResponseItem info;
	public WeShopAvatarClickListener(WeShopUserInfoView view,ResponseItem info){
		this.view = view;
		this.info = info;
	}
	@Override
	public final void onClick(View v) {
        ActionLauncher.launch(WeShopUserInfoView.getActivity(view),info.detailGroup.detailAction,null);
	}
}
