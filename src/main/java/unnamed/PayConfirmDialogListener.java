/*
 * Asks for confirmation before leaving the pay screen: a click shows the give_up dialog, where OK
 * runs PayConfirmAction and Cancel, which has no listener, only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.WeShopPayActivity;

public final class PayConfirmDialogListener implements View.OnClickListener {
	final WeShopPayActivity activity;
	
	public PayConfirmDialogListener(WeShopPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.award).setTitle(R.string.notify).setMessage(R.string.give_up).setPositiveButton(R.string.ok, new PayConfirmAction(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
	
}
