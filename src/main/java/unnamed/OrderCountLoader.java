/*
 * Fetches the user's order counts from the server off the UI thread and passes them to the user
 * info view. A successful response is posted through the view's handler to OrderCountUpdater,
 * which changes the widgets. A failed status or any exception is reported through showError
 * instead.
 */
package unnamed;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class OrderCountLoader implements Runnable {
	final WeShopUserInfoView view;

	public OrderCountLoader(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public void run() {
		try {
			BaseActivity baseActivity = WeShopUserInfoView.getActivity(view);
			// The URL is the server base, a fixed path, the page extension and the shared query
			// parameters.
			String url = ServerUrls.getServerUrl(baseActivity, "") + "/weshop/order/wsordernumber." + ServerUrls.pageExtension + "?"
					+ ServerUrls.getCommonParams(baseActivity);
			OrderCountResponse respOrderCount = new OrderCountResponse(HttpClient.request(baseActivity, url, 0, true,
					false));
			if (respOrderCount.status.success) {
				WeShopUserInfoView.getHandler(view).post(new OrderCountUpdater(this, respOrderCount));
			} else {
				WeShopUserInfoView.showError(view, WeShopUserInfoView.getActivity(view), respOrderCount.status.message);
			}

		} catch (Exception e) {
			e.printStackTrace();
			WeShopUserInfoView.showError(view, WeShopUserInfoView.getActivity(view), WeShopUserInfoView.getActivity(view).getString(R.string.networkerror));
		}
	}
}
