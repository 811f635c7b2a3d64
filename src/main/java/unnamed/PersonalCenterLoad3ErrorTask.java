package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * Posted when the kid=3 load throws or is refused; only closes the progress dialog.
 */
final class PersonalCenterLoad3ErrorTask implements Runnable {
	
	private PersonalCenterLoad3Task task;
	
	PersonalCenterLoad3ErrorTask(PersonalCenterLoad3Task task)
	{
		this.task = task;
	}

	@Override
	public void run() {
		// 关闭进度对话框。
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
	}    
}
