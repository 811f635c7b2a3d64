package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.MyCouponActivity;

/**
 * Detail-button handler for type 2 rows. Calls rejectCoupon with the captured coupon's tid.
 */
final class CouponType2DetailClickListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem coupon;
	
	CouponType2DetailClickListener(CouponAdapter adapter, CouponItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}
	
	@Override
	public final void onClick(View v) {
		MyCouponActivity.rejectCoupon(this.adapter.activity, this.coupon.tid);
	}
	
}
