package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * Posted when the default load throws or is refused; only closes the progress dialog.
 */
final class PersonalCenterLoadDefaultErrorTask implements Runnable {

	private PersonalCenterLoadDefaultTask task;
	
	PersonalCenterLoadDefaultErrorTask(PersonalCenterLoadDefaultTask task)
	{
		this.task = task;
	}

	@Override
	public void run() {
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
	}
}
