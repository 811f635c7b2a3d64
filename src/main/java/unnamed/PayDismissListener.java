/*
 * Dialog button handler that closes the dialog and finishes the pay list activity, returning the
 * action's uiControl as the result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;
	
	public PayDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int id) {
    	dialog.dismiss();
    	activity.setResult(activity.action.uiControl);
    	activity.finish();
	}
}
