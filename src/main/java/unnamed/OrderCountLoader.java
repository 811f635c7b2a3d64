package unnamed;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class OrderCountLoader implements Runnable {
	final WeShopUserInfoView activity;

	public OrderCountLoader(WeShopUserInfoView activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			BaseActivity baseActivity = WeShopUserInfoView.getActivity(activity);
			// The URL has the shape <server url>/weshop/order/wsordernumber.<extension>?<common
			// params>.
			String url = ServerUrls.getServerUrl(baseActivity, "") + "/weshop/order/wsordernumber." + ServerUrls.pageExtension + "?"
					+ ServerUrls.getCommonParams(baseActivity);
			// This is a blocking request. Only the success path goes through the handler to touch
			// views.
			OrderCountResponse respOrderCount = new OrderCountResponse(HttpClient.request(baseActivity, url, 0, true,
					false));
			if (respOrderCount.status.success) {
				WeShopUserInfoView.getHandler(activity).post(new OrderCountUpdater(this, respOrderCount));
			} else {
				// On failure the status message is shown and no counts are updated.
				WeShopUserInfoView.showError(activity, WeShopUserInfoView.getActivity(activity), respOrderCount.status.message);
			}

		} catch (Exception e) {
			e.printStackTrace();
			WeShopUserInfoView.showError(activity, WeShopUserInfoView.getActivity(activity), WeShopUserInfoView.getActivity(activity).getString(R.string.networkerror));
		}
	}
}
