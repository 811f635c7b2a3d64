package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.MyCouponActivity;

/**
 * Use-button handler for type 2 rows. Calls acceptCoupon with the captured coupon's tid.
 */
final class CouponType2UseClickListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem coupon;

	CouponType2UseClickListener(CouponAdapter adapter, CouponItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(View v) {
		MyCouponActivity.acceptCoupon(this.adapter.activity, this.coupon.tid);
	}
}
