/*
 * Loads the kid=2 list on a worker thread. It appends "&kid=2" to the action's actionParam and
 * requests the current kid2 page, 20 per page. On success it saves the page index and count, sets
 * the list view's isLastPage, and posts PersonalCenterLoad2ResultTask. A refused status or an
 * exception posts PersonalCenterLoad2ErrorTask, which only closes the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * kid=2 列表刷新实现
 */
public final class PersonalCenterLoad2Task implements Runnable {
	
	public PersonalCenterLoad2Task(WeShopPersonalCenterView view)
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
	    		// The request asks for the kid2 page index as it stands before this load; the
	    		// index is updated only from the response.
	    		String url = WeShopPersonalCenterView.getAction(view).actionParam + "&kid=2";
				// 读取当前页，20项/页。
				final HomePageResult response = ApiClient.getPageData(WeShopPersonalCenterView.getActivityContext(view), url, WeShopPersonalCenterView.getKid2PageIndex(view), 20);
				// 检查执行结果。
				if(response.statusInfo.success) {
					// 保存页码信息。
					WeShopPersonalCenterView.setKid2PageIndex(view, response.pageInfo.pageIndex);
					// The page count sets isLastPage. For example, a response with pageIndex 3 and
					// pageCount 3 marks the last page, while 2 of 3 does not.
					WeShopPersonalCenterView.setKid2PageCount(view, response.pageInfo.pageCount);
					// 判断当前页是不是终页。
					if(WeShopPersonalCenterView.getKid2PageIndex(view) == WeShopPersonalCenterView.getKid2PageCount(view))
						WeShopPersonalCenterView.getListView(view).isLastPage = true;
					else
						WeShopPersonalCenterView.getListView(view).isLastPage = false;
					// Page info is saved before posting, so the result task can tell page 1 from
					// later pages.
					WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterLoad2ResultTask(this, response));
				} else
					WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterLoad2ErrorTask(this));
			} catch (Exception e) {
				// The error task is posted on exceptions as well, so the progress dialog still
				// closes.
				WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterLoad2ErrorTask(this));
				e.printStackTrace();
			}
	    }
}
