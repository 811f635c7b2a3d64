package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.MyCouponActivity;

/**
 * Use-button handler. Calls acceptCoupon with the tid of the coupon captured at bind time.
 */
final class CouponUseClickListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem coupon;

	CouponUseClickListener(CouponAdapter adapter, CouponItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(View v) {
		MyCouponActivity.acceptCoupon(this.adapter.activity, this.coupon.tid);
	}
}
