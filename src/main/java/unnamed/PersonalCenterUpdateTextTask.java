/*
 * Runs on the UI handler after PersonalCenterFetchTask stores new user info. If the user is
 * followed, it sets the follow label to the followed string and starts the follow icon animation;
 * otherwise it shows the follow string plus "TA". It then sets the description to the level label,
 * a space and the user's description.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * 重新做资料刷新工作
 */
final class PersonalCenterUpdateTextTask implements Runnable {
  
	/**
	 * The view is reached through this task's parent handler.
	 */
	private PersonalCenterFetchTask task;	
	
	PersonalCenterUpdateTextTask(PersonalCenterFetchTask task)
	{
		this.task = task;
	}  

	@Override
	public void run() {
		// This reads the user info that the fetch task stored just before posting this task.
		if(WeShopPersonalCenterView.getUserInfo(task.parent.view).followed) {
			WeShopPersonalCenterView.getFollowTextView(task.parent.view).setText(WeShopPersonalCenterView.getActivityContext(task.parent.view).getResources().getString(R.string.followed));
			WeShopPersonalCenterView.getFollowIconView(task.parent.view).startAnimation(WeShopPersonalCenterView.getFollowAnimation(task.parent.view));
		} else
			WeShopPersonalCenterView.getFollowTextView(task.parent.view).setText(WeShopPersonalCenterView.getActivityContext(task.parent.view).getResources().getString(R.string.follow) + "TA");
		// The label is followed by one space and the description; a null description appends the
		// text "null".
		WeShopPersonalCenterView.getDescriptionTextView(task.parent.view).setText(WeShopPersonalCenterView.getActivityContext(task.parent.view).getResources().getString(R.string.level_label) + " " + WeShopPersonalCenterView.getUserInfo(task.parent.view).description);
	}
}
