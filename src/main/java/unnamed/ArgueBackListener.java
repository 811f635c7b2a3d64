/*
 * Closes the argue screen when its back control is clicked, without setting a result first.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.WeShopArgueActivity;

public final class ArgueBackListener implements View.OnClickListener {
	private WeShopArgueActivity activity;
	
	public ArgueBackListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
	
}
