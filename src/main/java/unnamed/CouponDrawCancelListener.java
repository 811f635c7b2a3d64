/*
 * Click handler that only dismisses the dialog passed to its constructor, so closing it this way
 * sends no draw request.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3373897.MyCouponActivity;

public final class CouponDrawCancelListener implements View.OnClickListener {
	private Dialog dialog;
	
	public CouponDrawCancelListener(MyCouponActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}
	
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
