/*
 * Shows a shop cart as a vertical stack: a total line, an optional settle button, and a list of
 * the cart's items filling the rest. setData builds all of these from one ShopCartResult and adds
 * them, so a second call stacks a second copy. The list adapter reads result.items directly and
 * reuses each row through a CartItemViewHolder stored as the row's tag.
 */
package cn.ralrotra.client3373897.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CartItem;
import unnamed.CartItemViewHolder;
import unnamed.ShopCartResult;

/**
 * 购物车: the cart's lines with their counts and subtotals, the total, and the button that
 * settles the cart in an order cart.
 */
public class WeShopCartView extends LinearLayout {
	public WeShopCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setData(final BaseActivity activity, final ShopCartResult result) {
		TextView total = new TextView(activity);
		total.setId(R.id.cart_total_text);
		// An empty cart shows the cart_empty text; otherwise result.total is formatted into the
		// cart_total string.
		total.setText(result.items.isEmpty() ? activity.getString(R.string.cart_empty) : activity.getString(R.string.cart_total, result.total));
		addView(total);
		// The settle button appears only when the server gave an order action and the cart has
		// items.
		if (result.orderAction != null && !result.items.isEmpty()) {
			Button settle = new Button(activity);
			settle.setText(result.orderAction.title);
			settle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Launches the order action with null as the third argument.
					ActionLauncher.launch(activity, result.orderAction, null);
				}
			});
			addView(settle);
		}
		ListView list = new ListView(activity);
		list.setId(R.id.cart_list);
		list.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return result.items.size();
			}

			@Override
			public Object getItem(int position) {
				return result.items.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				CartItemViewHolder holder;
				// A new row inflates cart_item and stores its holder as the tag; a recycled row
				// gets its holder back from the tag, so the cast relies on every row being created
				// by this branch.
				if (convertView == null) {
					convertView = LayoutInflater.from(activity).inflate(R.layout.cart_item, null);
					holder = CartItemViewHolder.create(WeShopCartView.this, convertView);
					convertView.setTag(holder);
				} else
					holder = (CartItemViewHolder) convertView.getTag();
				CartItem item = result.items.get(position);
				// Item images are requested at 64×64.
				holder.bind(activity, item, ApiClient.getImageUrl(activity, item.imageUrl, 64, 64));
				return convertView;
			}
		});
		// Zero height with weight 1 lets the list fill the height left below the total and the
		// button.
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}
}
