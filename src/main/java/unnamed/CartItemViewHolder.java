package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.view.WeShopCartView;

/**
 * Holds the views of one cart row so they are looked up once per inflated row. The constructor
 * ignores its argument.
 */
public final class CartItemViewHolder {
	ImageView thumbImage;
	LinearLayout contentLayout, actionLayout;
	ImageView checkImage;
	TextView titleText, priceText, quantityText, subtotalText, discountText,
			removeText, stockText;

	CartItemViewHolder(WeShopCartView view) {
	}
}
