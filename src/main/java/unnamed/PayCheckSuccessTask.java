/*
 * Runs on the activity's handler once the payment check reports success. It dismisses the dialog
 * and finishes the pay screen with result 1. It then opens BaseActivity with an action of type
 * 200003, buyok true, the toUID and the listener's code as ResultCode, under request code 60234.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.WeShopPayActivity;

final class PayCheckSuccessTask implements Runnable {
	private PayCheckTask parent;
	
	PayCheckSuccessTask(PayCheckTask parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		this.parent.dialog.dismiss();
		this.parent.parent.activity.setResult(1);
		this.parent.parent.activity.finish();
		Intent intent = new Intent(this.parent.parent.activity.getBaseContext(), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.actionType = 200003;
		intent.putExtra("buyok", true);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.parent.activity));
		intent.putExtra("ActionItem", item);
		intent.putExtra("ResultCode", this.parent.parent.code);
		this.parent.parent.activity.startActivityForResult(intent, 60234);
	}
	
}
