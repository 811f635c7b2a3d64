/*
 * Starts the action type given at construction when its view is tapped. It first records that type
 * as the view's last action, so UserInfoActivityResultListener can decide what to refresh when the
 * launched screen returns.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

/**
 * Listener for actions on the user info page
 */
public final class UserInfoActionClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private int actionType;

	public UserInfoActionClickListener(WeShopUserInfoView view, int actionType) {
		this.view = view;
		this.actionType = actionType;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = actionType;
		WeShopUserInfoView.setLastAction(view, actionType);
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view), actionItem, null);
	}
}
