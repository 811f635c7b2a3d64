/*
 * Keeps the eight views of a detail coupon row so that rebinding skips lookups; the constructor
 * ignores its activity argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.MyCouponActivity;

public final class CouponDetailHolder {
	ImageView icon;
	TextView title;
	TextView price;
	TextView count;
	TextView useTime;
	TextView useButton;
	TextView detailButton;
	TextView notice;
	
	CouponDetailHolder(MyCouponActivity activity) {}
}
