/*
 * Feeds a list of CityItem entries to a list widget, showing each entry's name in a single-text
 * row. Rows are recycled through a holder kept in the view tag, so findViewById runs only when a
 * row is inflated or when its tag is not a category holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundCategoryAdapter extends BaseAdapter {

	/**
	 * Replaced by the list the constructor receives, so getCount and getView read the caller's
	 * list rather than this empty one.
	 */
	private ArrayList categories = new ArrayList();
	private LayoutInflater inflater;
	private WeShopAroundView aroundView;
		
	public AroundCategoryAdapter(WeShopAroundView view, BaseActivity activity,ArrayList categories) {
		this.aroundView = view;
		this.categories = categories;
		this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
	}

		@Override
		public final int getCount() {
			return this.categories.size();
		}

		@Override
		public final Object getItem(int position) {
			return (CityItem)this.categories.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			AroundCategoryViewHolder holder;
			// A fresh row is inflated when there is nothing to reuse or when the recycled row's
			// tag is another type, so the cast in the else branch cannot fail.
			if ((convertView == null)
				|| (convertView.getTag() == null)
				|| (!(convertView.getTag() instanceof AroundCategoryViewHolder))) {
				convertView = this.inflater.inflate(R.layout.weshop_around_category_list_item, null);

				holder = new AroundCategoryViewHolder(this.aroundView);
				holder.labelText = ((TextView)convertView.findViewById(R.id.weshop_around_category_item_text));
				convertView.setTag(holder);
			} else {
				holder = (AroundCategoryViewHolder)convertView.getTag();
			}
			
			CityItem category = (CityItem)this.categories.get(position);
			// A null entry keeps whatever text the recycled row already showed.
			if (category != null)
				holder.labelText.setText(category.name);
    		return convertView;
	}
}
