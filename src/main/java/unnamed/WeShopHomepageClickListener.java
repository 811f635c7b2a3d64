/*
 * Click handler that builds a fresh ActionItem of type 200009, whose parameter is "&hpUid="
 * followed by the user's id. It launches the item with the view's activity. Example: a user id of
 * 42 gives "&hpUid=42".
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopHomepageClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ResponseItem info;
	public WeShopHomepageClickListener(WeShopUserInfoView view,ResponseItem info){
		this.view = view;
		this.info = info;
	}
	@Override
	public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 200009;
        action.actionParam = "&hpUid=" + info.user.userId;
        ActionLauncher.launch(WeShopUserInfoView.getActivity(view),action,null);
	}
}
