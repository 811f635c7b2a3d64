/*
 * Holds the views of one cart row. The create method looks up the image, title, price, count and
 * subtotal views once per inflated row. The bind method fills them from a CartItem and requests
 * the thumbnail.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopCartView;

public final class CartItemViewHolder {
	ImageView thumbImage;
	/**
	 * The create method does not set these fields, so they stay null unless assigned elsewhere.
	 */
	LinearLayout contentLayout, actionLayout;
	ImageView checkImage;
	TextView titleText, priceText, quantityText, subtotalText, discountText,
			removeText, stockText;

	CartItemViewHolder(WeShopCartView view) {
	}

	/** A holder for a row of the cart list. */
	public static CartItemViewHolder create(WeShopCartView view, View row) {
		CartItemViewHolder holder = new CartItemViewHolder(view);
		holder.thumbImage = (ImageView) row.findViewById(R.id.cart_item_image);
		holder.titleText = (TextView) row.findViewById(R.id.cart_item_title);
		holder.priceText = (TextView) row.findViewById(R.id.cart_item_price);
		holder.quantityText = (TextView) row.findViewById(R.id.cart_item_count);
		holder.subtotalText = (TextView) row.findViewById(R.id.cart_item_subtotal);
		return holder;
	}

	public void bind(BaseActivity activity, CartItem item, String imageUrl) {
		titleText.setText(item.title);
		// The price prints with two decimals in the default locale, so 12.5 becomes "12.50". The
		// count gets an x prefix, for example "x3".
		priceText.setText(String.format("%.2f", item.price));
		quantityText.setText("x" + item.count);
		subtotalText.setText(item.total.getText());
		// The thumbnail is requested at 64 by 64, with the activity's default image passed along.
		activity.imageLoader.loadImage(activity, imageUrl, thumbImage, activity.defaultImage, 64, 64, null, 0);
	}
}
