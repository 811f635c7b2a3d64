/*
 * Shows each element of the public items list as a plain TextView with the post's detail text; the
 * count and items come straight from that list, and a row's id is its position.
 */
package unnamed;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * A homepage list of posts (kid 3 and 4): each post's text.
 */
public final class PersonalCenterGridAdapter extends BaseAdapter {
	private WeShopPersonalCenterView view;
	private Context context;
	public List items;

	public PersonalCenterGridAdapter(WeShopPersonalCenterView view, Context context, List items) {
		this.view = view;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is cast back to TextView, which holds because this adapter only ever
		// creates TextViews.
		TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
		ResponseItem item = (ResponseItem) items.get(position);
		// Each element must be a ResponseItem; one with no detail shows as an empty row.
		cell.setText(item.detail == null ? "" : item.detail.content);
		return cell;
	}
}
