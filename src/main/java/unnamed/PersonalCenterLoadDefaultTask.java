/*
 * Loads the default list on a worker thread. It uses the actionParam as it is, with no kid added,
 * and requests the current default page, 20 per page. It posts PersonalCenterLoadDefaultResultTask
 * on success and PersonalCenterLoadDefaultErrorTask on a refused status or an exception.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * 线程处理默认布局刷新
 */
public final class PersonalCenterLoadDefaultTask implements Runnable {
	
	public PersonalCenterLoadDefaultTask(WeShopPersonalCenterView view)
	{
		this.view = view;
		
	}
	
	    /**
	     * The result and error tasks read this field as task.view.
	     */
	    final WeShopPersonalCenterView view;
	    @Override
	    public final void run() {
	    	// 读取当前页，20项/页。
			try {
				final HomePageResult response = ApiClient.getPageData(WeShopPersonalCenterView.getActivityContext(view), WeShopPersonalCenterView.getAction(view).actionParam, WeShopPersonalCenterView.getDefaultPageIndex(view), 20);
				// 检查执行结果。
				if(response.statusInfo.success) 
					 WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterLoadDefaultResultTask(this, response));
				else
					 WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterLoadDefaultErrorTask(this));
			} catch (Exception e) {
				// Posting the error task on exceptions still closes the progress dialog.
				WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterLoadDefaultErrorTask(this));
				e.printStackTrace();
			}
			
		}
}
