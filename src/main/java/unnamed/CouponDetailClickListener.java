package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.MyCouponActivity;

/**
 * Detail-button handler. Calls rejectCoupon with the tid of the coupon captured at bind time.
 */
final class CouponDetailClickListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem coupon;
	
	CouponDetailClickListener(CouponAdapter adapter, CouponItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}
	
	@Override
	public final void onClick(View v) {
		MyCouponActivity.rejectCoupon(this.adapter.activity, this.coupon.tid);
	}
	
}
