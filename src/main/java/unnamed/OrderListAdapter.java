/*
 * Adapter for the order history list, backed by a list of OrderInfo. Each recycled row inflates
 * order_cart_item once and keeps its widgets in an OrderItemViewHolder set as the tag. Binding
 * fills the title, the first product's image and name, the status, price and product count. Up to
 * two action buttons come from the order's first two actions, and a row click goes to
 * OrderItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopMyOrderView;

import java.util.ArrayList;

/**
 * This is adapter for order history list
 *
 */

public final class OrderListAdapter extends ArrayAdapterBase {
	
	// outer class
	final WeShopMyOrderView view;
	
	// inflates item views
	private LayoutInflater inflater;
	/**
	 * Supplies the image loader, the strings and the inflater service used while binding rows.
	 */
	BaseActivity activity;

	// item collection
	ArrayList items = new ArrayList();

	/**
	 * The items list is kept by reference, so OrderListUpdater can add to it or replace it and
	 * then notify.
	 */
	public OrderListAdapter(WeShopMyOrderView view, BaseActivity activity,AdapterConfig config, ArrayList items) {
		super(activity, config, items);
		this.view = view;
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	/**
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		return items.size();
	}

	/**
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int index) {
		return items.get(index);
	}

	/**
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int index) {
		// The row id is simply its position.
		return index;
	}

	@Override
	public final View createItemView(int index, View view, ViewGroup viewGroup) {
		// load item
		OrderInfo item = (OrderInfo) items.get(index);
		
		// Orders that are null, have an id of 0 or less, or have no products are not bound; the
		// incoming view, which may be null, is returned unchanged.
		if (item != null && 
		item.id>0 && 
		item.products != null && 
		item.products.size()>0) {
			OrderItemViewHolder holder;
			
			// A view with a holder tag is a recycled row and is reused; otherwise the layout is
			// inflated and its widgets are looked up once.
			if (view != null && view.getTag() != null)
				holder = (OrderItemViewHolder) view.getTag();
			else{
				
				// we wrap inflater item view in holder
				holder = new OrderItemViewHolder(this.view);
				
				// inflate item layout
				view = inflater.inflate(R.layout.order_cart_item, null);
				
				holder.titleView = (TextView) view.findViewById(R.id.orderTitle);
				holder.thumbView = (ImageView) view.findViewById(R.id.orderThumb);
				holder.statusView = (TextView) view.findViewById(R.id.orderPrice);
				holder.productNameView = (TextView) view.findViewById(R.id.orderQuantity);
				holder.priceView = (TextView) view.findViewById(R.id.orderStock);
				holder.totalView = (TextView) view.findViewById(R.id.orderTotal);
				
				holder.commentView = (TextView) view.findViewById(R.id.orderComment);
				holder.extraView = (TextView) view.findViewById(R.id.orderExtra);
				
				// set tag into view
				view.setTag(holder);
			}

			// set values into holder
			holder.titleView.setText(item.title);
			// Only the first product's image and name appear in the row.
			activity.imageLoader.loadImage(activity,ApiClient.getImageUrl(activity, ((OrderProduct) item.products.get(0)).imageUrl, 0, 0), holder.thumbView, 0, 0, null, 0);
			holder.statusView.setText(item.statusText);
			holder.productNameView.setText(((OrderProduct) item.products.get(0)).name);
			holder.priceView.setText(item.price.format());
			
			// set product count
			holder.totalView.setText(activity.getString(R.string.product_total).replace("#", String.valueOf(item.products.size())));
			
			// first action button
			if (item.actions != null && item.actions.size()>0) {
				holder.commentView.setVisibility(View.VISIBLE);
				holder.commentView.setText(((ActionItem) item.actions.get(0)).title);
				// Listeners are set again on every bind, so a recycled row never keeps the
				// previous order's listeners.
				holder.commentView.setOnClickListener(new OrderActionClickListener(this, item));
			} else {
				holder.commentView.setVisibility(View.GONE);
			}
			
			// second action button
			if (item.actions != null && item.actions.size()>=2) {
				holder.extraView.setVisibility(View.VISIBLE);
				holder.extraView.setText(((ActionItem) item.actions.get(1)).title);
				holder.extraView.setOnClickListener(new OrderSecondActionListener(this, item));
			} else {
				holder.extraView.setVisibility(View.GONE);
			}
			
			view.setOnClickListener(new OrderItemClickListener(this, item));
		}
		
		return view;
	}
}
