/*
 * Keeps the three views of a simple type 2 row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.MyCouponActivity;

public final class CouponSimpleHolder {
	ImageView icon;
	TextView title;
	TextView status;
	
	CouponSimpleHolder(MyCouponActivity activity) {}
}
