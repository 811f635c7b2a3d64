/*
 * Keeps the five views of a plain coupon row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.MyCouponActivity;

public final class CouponItemHolder {
	ImageView icon;
	TextView title;
	TextView price;
	TextView date;
	TextView validity;
	
	CouponItemHolder(MyCouponActivity activity) {}
}
