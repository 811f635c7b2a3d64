/*
 * Binds OptionItem rows into the option list, using one layout for every row. getView reuses any
 * tagged recycled view, sets the label and an icon looked up by name from the row position, and
 * attaches a click listener chosen by the item's type plus a touch listener that knows the
 * position. getItemId returns the item's type rather than its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.OptionListActivity;
import cn.ralrotra.client3373897.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
	final OptionListActivity activity;
	
	/**
	 * Replaced by the constructor's list, which is held by reference.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		OptionItem item = (OptionItem) this.items.get(position);
		return item.type;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		OptionItem item = (OptionItem) this.items.get(position);

		View view = convertView;

		// A null item returns convertView unchanged.
		if (item != null) {
			OptionItemHolder holder;
			 // Only one row layout exists, so any tagged recycled view already holds an
			 // OptionItemHolder.
			 if (convertView != null && convertView.getTag() != null) {
				holder = (OptionItemHolder) convertView.getTag();
				view = convertView;
			} else {
				holder = new OptionItemHolder(this);
				view = inflater.inflate(R.layout.optionlist_item, null);
				holder.title = (TextView) view.findViewById(R.id.ItemTitle);
				holder.icon = (ImageView) view.findViewById(R.id.ItemIcon);
				view.setTag(holder);
			}
			
			holder.title.setText(item.text);
			// With shiftMenuIcons, position 0 uses icon_menu0 and positions 1 to 5 use the next
			// number, skipping icon_menu1, so position 3 maps to "icon_menu4"; positions above 5
			// set no icon here.
			if (activity.shiftMenuIcons) {
				switch (position) {
					case 0:
						holder.icon.setImageResource(ResourceUtils.getDrawableId(activity,"icon_menu" + position));
						break;
					case 1:
						holder.icon.setImageResource(ResourceUtils.getDrawableId(activity,"icon_menu" + (position + 1)));
						break;
					case 2:
						holder.icon.setImageResource(ResourceUtils.getDrawableId(activity,"icon_menu" + (position + 1)));
						break;
					case 3:
						holder.icon.setImageResource(ResourceUtils.getDrawableId(activity,"icon_menu" + (position + 1)));
						break;
					case 4:
						holder.icon.setImageResource(ResourceUtils.getDrawableId(activity,"icon_menu" + (position + 1)));
						break;
					case 5:
						holder.icon.setImageResource(ResourceUtils.getDrawableId(activity,"icon_menu" + (position + 1)));
						break;
				default:
					break;
				}
			} else {
				// Unshifted, the number is the position itself, so position 3 maps to
				// "icon_menu3".
				holder.icon.setImageResource(ResourceUtils.getDrawableId(activity,"icon_menu" + position));
			}

			// Types outside 1–4 set no listener, so a recycled row keeps its previous click
			// listener.
			switch (item.type) {

				case 1:
					view.setOnClickListener(new SettingsOpenListener(this));
					break;
				case 2:
					view.setOnClickListener(new UpdateCheckClickListener(this));
					break;
				case 3:
					view.setOnClickListener(new LogoutRowClickListener(this));
					break;
				case 4:
					view.setOnClickListener(new AccountHolder(this));
					break;
			}

			// A new touch listener on each bind keeps the position current for recycled rows.
			view.setOnTouchListener(new OptionTouchListener(this, position));
			
			// Runs again on every row bind.
			activity.listView.setBackgroundResource(R.drawable.list_bg_long);
		}
		return view;
	}
}
