/*
 * Handles the give-up confirmation. It sets result 1 and opens BaseActivity with an action of type
 * 200003, buyok false and the toUID under request code 60234, then finishes the pay screen. Unlike
 * a successful payment, no ResultCode extra is sent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.WeShopPayActivity;

final class PayConfirmAction implements DialogInterface.OnClickListener {
	private PayConfirmDialogListener parent;

	PayConfirmAction(PayConfirmDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.parent.activity.setResult(1);
		Intent intent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.actionType = 200003;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.activity));
		intent.putExtra("ActionItem", item);
		this.parent.activity.startActivityForResult(intent, 60234);
		this.parent.activity.finish();
	}
	
}
