/*
 * Calls WeShopPersonalCenterView.reload on the view when run, so a reload can be passed to
 * anything that takes a Runnable.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * 重刷任务。
 */
public final class PersonalCenterReloadTask implements Runnable {
	
	public PersonalCenterReloadTask(WeShopPersonalCenterView view)
	{
		this.view = view;
	}
	
	    private WeShopPersonalCenterView view;
	    /**
	     * 执行重刷。
	     */
		@Override
		public void run() {
			WeShopPersonalCenterView.reload(view);
	    }

}
