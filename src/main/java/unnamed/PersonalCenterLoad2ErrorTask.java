package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * Posted when the kid=2 load throws or is refused; only closes the progress dialog.
 */
final class PersonalCenterLoad2ErrorTask implements Runnable {
	
	private PersonalCenterLoad2Task task;
	
	PersonalCenterLoad2ErrorTask(PersonalCenterLoad2Task task)
	{
		this.task = task;
	}

	@Override
	public void run() {
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
	}
}
