/*
 * Starts MyOrderTask with action 232 and the parameter FilterType=6. It records 232 as the last
 * action, so a later result with request code 60234 makes UserInfoActivityResultListener reload
 * the order counts.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

/**
 * 监听器：以 FilterType=6 启动筛选任务
 */
public final class UserInfoFilterClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;

	public UserInfoFilterClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 232;
		WeShopUserInfoView.setLastAction(userInfoView, 232);
		actionItem.actionParam = "FilterType=6";
		new MyOrderTask(WeShopUserInfoView.getActivity(userInfoView), actionItem, 1, null, null, null).execute();
	}
}
