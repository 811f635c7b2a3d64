/*
 * Starts a background payment check when a dialog button is clicked. PayCheckTask receives this
 * listener, for the activity and the code, and the dialog, so that the result tasks can dismiss
 * it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener {
	final WeShopPayActivity activity;
	/**
	 * Passed on as the ResultCode extra when the check succeeds.
	 */
	final int code;
	
	public PayCheckDialogListener(WeShopPayActivity activity, int code) {
		this.activity = activity;
		this.code = code;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new PayCheckTask(this, dialog)).start();
	}
}
