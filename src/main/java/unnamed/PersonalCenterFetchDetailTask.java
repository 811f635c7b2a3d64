/*
 * Requests the detail at the URL in the user info's detailAction. On success it posts a
 * DetailResultTask carrying the response to the view's UI handler. A refused status or any
 * exception leads to no UI update.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * 处理线程，更新项目详情。
 */
public final class PersonalCenterFetchDetailTask implements Runnable {
	final WeShopPersonalCenterView view;
	
	public PersonalCenterFetchDetailTask(WeShopPersonalCenterView view)
	{
		this.view = view;
	}


	 /**
     * 单独的线程获取详情
     */
	@Override
	public void run() {
		try {
			// 读取详情。
			final DetailResponse response = ApiClient.getDetail(WeShopPersonalCenterView.getActivityContext(view), WeShopPersonalCenterView.getUserInfo(view).detailAction.url);
			if(response.status.success) {
				WeShopPersonalCenterView.getUiHandler(view).post(new DetailResultTask(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

}
