/*
 * Loads the kid=3 list on a worker thread. It appends "&kid=3" to the actionParam and requests the
 * current kid3 page, 20 per page. It posts PersonalCenterLoad3ResultTask on success and
 * PersonalCenterLoad3ErrorTask on a refused status or an exception. Page info is saved by the
 * result task, not here.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * kid=3 列表刷新实现
 */
public final class PersonalCenterLoad3Task implements Runnable {
	
	public PersonalCenterLoad3Task(WeShopPersonalCenterView view)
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
	    		String url = WeShopPersonalCenterView.getAction(view).actionParam + "&kid=3";
				// 读取当前页，20项/页。
				final HomePageResult response = ApiClient.getPageData(WeShopPersonalCenterView.getActivityContext(view), url, WeShopPersonalCenterView.getKid3PageIndex(view), 20);
				// 检查执行结果。
				if(response.statusInfo.success) 
					 WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterLoad3ResultTask(this, response));
				else
					 WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterLoad3ErrorTask(this));
			
			} catch (Exception e) {
				// Posting the error task on exceptions still closes the progress dialog.
				WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterLoad3ErrorTask(this));
				e.printStackTrace();
			}		
		}  
}
