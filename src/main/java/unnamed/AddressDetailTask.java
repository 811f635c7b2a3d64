package unnamed;

import android.app.Activity;

import cn.ralrotra.client3373897.view.WeShopReceiverAddressDetailView;

/**
 * Saves the edited address. On success the editor closes with result 10003, which reloads the
 * address list; a failure shows the server's message.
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
			ActionMenuData status = ApiClient.saveAddress(activity, WeShopReceiverAddressDetailView.getReceiverInfo(parent.view), WeShopReceiverAddressDetailView.getRegion(parent.view),
					WeShopReceiverAddressDetailView.getNameView(parent.view).getText().toString(), WeShopReceiverAddressDetailView.getAddressView(parent.view).getText().toString(),
					WeShopReceiverAddressDetailView.getPhoneView(parent.view).getText().toString(), WeShopReceiverAddressDetailView.getCityId(parent.view));
			if (status.success) {
				activity.setResult(10003);
				activity.finish();
			} else
				activity.runOnUiThread(new AddressDetailErrorTask(this, status));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
