/*
 * Loads the kid=4 list on a worker thread. It appends "&kid=4" to the actionParam and requests the
 * current kid4 page, 20 per page. It posts PersonalCenterLoad4ResultTask on success and
 * PersonalCenterLoad4ErrorTask on a refused status or an exception. The result task saves the page
 * info.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * kid=4 列表刷新实现
 */
public final class PersonalCenterLoad4Task implements Runnable {
	
	public PersonalCenterLoad4Task(WeShopPersonalCenterView view)
	{
		this.view = view;
	}
	
		/**
		 * The result and error tasks read this field as task.view.
		 */
		final WeShopPersonalCenterView view;
	    @Override
	    public final void run() {
	    	try {
	    		String url = WeShopPersonalCenterView.getAction(view).actionParam + "&kid=4";
				// 读取当前页，20项/页。
				final HomePageResult response = ApiClient.getPageData(WeShopPersonalCenterView.getActivityContext(view), url, WeShopPersonalCenterView.getKid4PageIndex(view), 20);
				// 检查执行结果。
				if(response.statusInfo.success) 
					 WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterLoad4ResultTask(this, response));
				else
					 WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterLoad4ErrorTask(this));
			
			} catch (Exception e) {
				// Posting the error task on exceptions still closes the progress dialog.
				WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterLoad4ErrorTask(this));
				e.printStackTrace();
			}
		}
}
