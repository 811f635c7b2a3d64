package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * Posted when the kid=4 load throws or is refused; only closes the progress dialog.
 */
final class PersonalCenterLoad4ErrorTask implements Runnable {

	private PersonalCenterLoad4Task task;
	
	PersonalCenterLoad4ErrorTask(PersonalCenterLoad4Task task)
	{
		this.task = task;
	}

	@Override
	public void run() {
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
	}
}
