package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopReceiverAddressDetailView;

/**
 * The editor's save button: saves the address off the UI thread.
 */
public final class AddressDetailSaveClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView view;

	public AddressDetailSaveClickListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new AddressDetailTask(this)).start();
	}
}
