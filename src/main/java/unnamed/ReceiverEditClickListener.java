package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * Listener for address edit buttons in the Receiver address list
 *
 */
final class ReceiverEditClickListener implements View.OnClickListener {
	/**
	 * The adapter on which this listener is applied
	 */
	private ReceiverAddressAdapter adapter;

	/**
	 * The position of the item on which this listener is applied
	 */
	private int position;

	ReceiverEditClickListener(ReceiverAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Show loading dialog
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();

		// Go to the edit activity
		Intent toEdit = new Intent(adapter.activity, BaseActivity.class);
		// Same address as the row, and it must be Serializable for the extra.
		toEdit.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverList(adapter.view).receivers.get(position));
		ActionItem actionItem = new ActionItem();
		// The ActionItem travels as an Intent extra, so it must be Serializable or Parcelable.
		actionItem.actionType = 200004;
		toEdit.putExtra("ActionItem", actionItem);

		// 60234 is the request code the result listeners in this package check for.
		adapter.activity.startActivityForResult(toEdit, 60234);

		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}
}
