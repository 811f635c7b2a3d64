/*
 * Shows each ActionItem of the public items list as a TextView with its title, and a tap on the
 * row launches that action through ActionLauncher with the activity taken from the owning
 * WeShopPersonalCenterView. The count and items come straight from the list, and a row's id is its
 * position.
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
 * A homepage list of actions (records, or the groups' items): one title a row; a tap opens it.
 */
public final class PersonalCenterListAdapter extends BaseAdapter {
	private WeShopPersonalCenterView view;
	private Context context;
	public List items;

	public PersonalCenterListAdapter(WeShopPersonalCenterView view, Context context, List items) {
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
		TextView row = convertView == null ? new TextView(context) : (TextView) convertView;
		final ActionItem item = (ActionItem) items.get(position);
		row.setText(item.title);
		// The listener is set again on every bind, so a recycled row always launches the item now
		// at its position, held in the final local.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActionLauncher.launch(WeShopPersonalCenterView.getActivity(view), item, null);
			}
		});
		return row;
	}
}
