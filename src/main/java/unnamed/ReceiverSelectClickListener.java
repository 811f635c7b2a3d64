/*
 * Handles a tap on a receiver's name. It puts the address at the bound position into the result
 * under "ReceiverInfo" with result code 10002 and finishes the activity, which returns the address
 * to the screen that started this one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverSelectClickListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;

	ReceiverSelectClickListener(ReceiverAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();

		Intent resultData = new Intent();
		resultData.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverList(adapter.view).receivers.get(position));
		adapter.activity.setResult(10002, resultData);

		// finish only schedules the close, so the dismiss below still runs.
		adapter.activity.finish();
		
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}
}
