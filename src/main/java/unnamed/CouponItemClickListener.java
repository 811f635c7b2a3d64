/*
 * Opens the action attached to a tapped coupon through ActionLauncher, and ignores taps on coupons
 * whose action is null.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3373897.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	private MyCouponActivity activity;
	
	public CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView parent, View view, int index, long id) {
		// The adapter position is one ahead of the filtered list: tapping position 3 reads list
		// entry 2.
		if (((CouponItem)MyCouponActivity.getFilteredCoupons(activity)
				.get(index - 1)).action != null) {
			ActionLauncher.launch(MyCouponActivity.getContext(activity),
					((CouponItem)MyCouponActivity.getFilteredCoupons(activity).get(index - 1)).action, null);
		}

	}
}
