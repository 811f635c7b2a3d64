package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

/**
 * Listener for actions on the user info page
 */
public final class UserInfoActionClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	/**
	 * Despite its name, this holds the action type passed to the constructor, not a list position.
	 */
	private int position;

	public UserInfoActionClickListener(WeShopUserInfoView view, int action) {
		this.view = view;
		this.position = action;
	}

	@Override
	public final void onClick(View arg0) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = position;
		// Saved before launching so the result listener can tell which action the returning page
		// came from.
		WeShopUserInfoView.setLastAction(view, position);
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view), actionItem, null);
	}
}
