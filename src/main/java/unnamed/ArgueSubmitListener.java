/*
 * Submits the argue form by showing the activity's progress dialog and then starting a thread that
 * runs ArgueSubmitTask, which reads the activity through this listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.WeShopArgueActivity;

public final class ArgueSubmitListener implements View.OnClickListener {
	/**
	 * Package-visible because ArgueSubmitTask reads the activity through this field.
	 */
	final WeShopArgueActivity activity;
	
	public ArgueSubmitListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		new Thread(new ArgueSubmitTask(this)).start();
	}
	
}
