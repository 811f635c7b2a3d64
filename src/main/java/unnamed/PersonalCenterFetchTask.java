/*
 * Runs on the thread started by PersonalCenterResultHandler. It reloads page 1, with 20 per page,
 * of the action's actionParam, stores the returned userInfo on the view, and then posts
 * PersonalCenterUpdateTextTask to the UI handler to refresh the labels.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * 线程处理用户信息刷新
 */
final class PersonalCenterFetchTask implements Runnable {

	/**
	 * PersonalCenterUpdateTextTask also reaches the view through task.parent.view.
	 */
	final PersonalCenterResultHandler parent;
	
	PersonalCenterFetchTask(PersonalCenterResultHandler parentHandler)
	{
		parent = parentHandler;
	}

	/**
	 * 单独的线程处理用户资料更新
	 */
	@Override
	public void run() {
		try {
			// 读取用户资料。
			final HomePageResult response = ApiClient.getPageData(WeShopPersonalCenterView.getActivityContext(parent.view), WeShopPersonalCenterView.getAction(parent.view).actionParam, 1, 20);
			if(response.statusInfo.success) {
				// The user info is stored before the update task is posted, so that task reads the
				// new info.
				WeShopPersonalCenterView.setUserInfo(parent.view, response.userInfo);
				WeShopPersonalCenterView.getUiHandler(parent.view).post(new PersonalCenterUpdateTextTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
