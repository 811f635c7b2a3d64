package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopDetailClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ResponseItem info;
	public WeShopDetailClickListener(WeShopUserInfoView view,ResponseItem info){
		this.view = view;
		this.info = info;
	}
	@Override
	public final void onClick(View v) {
        // Launches detailGroup.detailAction as read at click time. WeShopAvatarClickListener
        // launches this same action.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(view),info.detailGroup.detailAction,null);
	}
}
