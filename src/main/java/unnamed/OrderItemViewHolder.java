/*
 * Holds the widgets of one order list row, so OrderListAdapter can reuse a recycled row without
 * looking them up again; the view argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.view.WeShopMyOrderView;

public final class OrderItemViewHolder {
	TextView titleView;
	TextView statusView;
	TextView priceView;
	TextView totalView;
	ImageView thumbView;
	TextView productNameView;
	TextView commentView;
	TextView extraView;
	OrderItemViewHolder(WeShopMyOrderView view) {}
}
