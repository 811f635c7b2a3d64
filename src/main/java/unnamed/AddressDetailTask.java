package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3373897.view.WeShopReceiverAddressDetailView;

/**
 * Saves the edited address. On success the editor closes with result 10003 and the saved address
 * as "ReceiverInfo" (the address list reloads, the order cart takes it); a failure shows the
 * server's message.
 */
final class AddressDetailTask implements Runnable {
	final AddressDetailSaveClickListener parent;

	AddressDetailTask(AddressDetailSaveClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		Activity activity = WeShopReceiverAddressDetailView.getActivity(parent.view);
		try {
			HttpResponse answer = ApiClient.saveAddress(activity, WeShopReceiverAddressDetailView.getReceiverInfo(parent.view), WeShopReceiverAddressDetailView.getRegion(parent.view),
					WeShopReceiverAddressDetailView.getNameView(parent.view).getText().toString(), WeShopReceiverAddressDetailView.getAddressView(parent.view).getText().toString(),
					WeShopReceiverAddressDetailView.getPhoneView(parent.view).getText().toString(), WeShopReceiverAddressDetailView.getCityId(parent.view));
			ActionMenuData status = new ActionMenuData(answer.getObject("StatusInfo"));
			if (status.success) {
				activity.setResult(10003, new Intent().putExtra("ReceiverInfo", new ReceiverAddress(answer.getObject("receiver"))));
				activity.finish();
			} else
				activity.runOnUiThread(new AddressDetailErrorTask(this, status));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
