/*
 * List adapter for the menu bar's entries. Each row gets an icon, a label and a click handler
 * chosen from the entry's action type. Fixed types give the home, settings, refresh and feedback
 * rows; any other type picks a built-in icon from the action id and the text, or else loads the
 * entry's image. The package-private fields are read by the click listeners it creates.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuListAdapter extends BaseAdapter {
	/**
	 * Shared with the click listeners, which hide this bar or run its refresh task.
	 */
	final BaseMenuBar menuBar;
	Activity activity;
	private ArrayList items;
	String title;
	private LayoutInflater inflater;
	
	public MenuListAdapter(BaseMenuBar bar, Activity activity, ArrayList items, String title) {
		super();
		
		menuBar = bar;
		this.activity = activity;
		this.items = items;
		this.title = title;
		
		// Obtained once from the activity and reused for every row that getView inflates.
		inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount() {
		return items.size();
	}
	
	public final Object getItem(int position) {
		return items.get(position);
	}
	
	public final long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than the entries
		// themselves.
		return position;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		MenuItemHolder holder = null;
		
		// When the entry is null, the method returns convertView unchanged, which may itself be
		// null.
		ActionItem data = (ActionItem) items.get(position);
		
		if (data != null) {
			// A recycled view is reused only when its tag is a MenuItemHolder; any other view is
			// replaced by a freshly inflated row.
			if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof MenuItemHolder)) {
				holder = new MenuItemHolder(MenuListAdapter.this);
				view = inflater.inflate(R.layout.page_menu_item, null);
				holder.icon = (ImageView) view.findViewById(R.id.page_menu_item_icon);
				holder.label = (TextView) view.findViewById(R.id.page_menu_item_text);
				
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (MenuItemHolder) view.getTag();
			}
			
			// Types 100, 101, 102 and 105 give the home, settings, refresh and feedback rows with
			// fixed icons and labels; every other type falls through to default.
			switch (data.actionType) {
				case 100:
					holder.icon.setBackgroundResource(R.drawable.ic_menu_home);
					holder.label.setText(menuBar.getResources().getString(R.string.title_home));
					view.setOnClickListener(new MenuHomeClickListener(MenuListAdapter.this));
					break;
				
				case 101:
					holder.icon.setBackgroundResource(R.drawable.ic_menu_settings);
					holder.label.setText(menuBar.getResources().getString(R.string.action_settings));
					view.setOnClickListener(new MenuSettingsClickListener(MenuListAdapter.this));
					break;
				
				case 102:
					holder.icon.setBackgroundResource(R.drawable.ic_menu_refresh);
					holder.label.setText(menuBar.getResources().getString(R.string.action_refresh));
					view.setOnClickListener(new MenuRefreshClickListener(MenuListAdapter.this));
					break;
				
				case 105:
					holder.icon.setBackgroundResource(R.drawable.ic_menu_feedback);
					holder.label.setText(menuBar.getResources().getString(R.string.action_feedback));
					view.setOnClickListener(new MenuFeedbackClickListener(MenuListAdapter.this));
					break;
				
				default:
					int iconResId = 0;
					
					// Pick a built-in icon from the action id and the item's text
					try {
						Context context = activity;
						int zid = data.zid;
						int actionId = data.actionId;
						String text = data.text;
						
						// Checks run in order and the first match wins. Action id 401 always gets
						// the profile icon, and text containing the user-search string gets that
						// icon before the plain search check. A thrown exception, such as one from
						// null text, leaves the icon id at 0.
						if (actionId == 401)
							iconResId = R.drawable.ic_menu_item_profile;
						else if (zid == 5 && actionId == 1 && text.indexOf(context.getString(R.string.action_chat)) != -1)
							iconResId = R.drawable.ic_menu_item_chat;
						else if (actionId == 500 && text.indexOf(context.getString(R.string.action_search_user)) != -1)
							iconResId = R.drawable.ic_menu_item_user_search;
						else if (actionId == 500 && text.indexOf(context.getString(R.string.action_search)) != -1)
							iconResId = R.drawable.ic_menu_item_search;
						else if (actionId == 800)
							iconResId = R.drawable.ic_menu_item_bookmark;
						else if (actionId == 500 && text.indexOf(context.getString(R.string.action_search_qrcode)) != -1)
							iconResId = R.drawable.ic_menu_item_qrcode;
						else if (actionId == 500 && text.indexOf(context.getString(R.string.action_search_scan)) != -1)
							iconResId = R.drawable.ic_menu_item_scan;
						else if (actionId == 500 && text.indexOf(context.getString(R.string.action_search_nearby)) != -1)
							iconResId = R.drawable.ic_menu_item_nearby;
						else if (text.indexOf(context.getString(R.string.bell)) != -1 || text.indexOf(context.getString(R.string.action_notice)) != -1)
							iconResId = R.drawable.ic_menu_item_notification;
						else if (text.indexOf(context.getString(R.string.action_events)) != -1)
							iconResId = R.drawable.ic_menu_item_events;
						else if (text.indexOf(context.getString(R.string.action_favorites)) != -1)
							iconResId = R.drawable.ic_menu_item_favorite;
						else if (text.indexOf(context.getString(R.string.flower)) != -1)
							iconResId = R.drawable.ic_menu_item_flower;
						else if (actionId == 500)
							iconResId = R.drawable.menu_icon_default;
					} catch (Exception e) {}
					
					// A built-in icon takes precedence; the remote image is loaded only when no
					// rule matched and the URL is not empty.
					if (iconResId != 0)
						holder.icon.setBackgroundResource(iconResId);
					else if (!data.imageUrl.equals("")) {
						// The rewritten URL is stored back into the entry, so later calls find no
						// 32x32 left and load the same 64x64 address at 128 by 128.
						data.imageUrl = data.imageUrl.replace("32x32", "64x64");
						BaseMenuBar.getImageLoader(menuBar).loadImage(activity, data.imageUrl, holder.icon, null, 128, 128, null, 0);
					}
					if (!data.text.equals(""))
						holder.label.setText(data.text);
					// A new listener is attached on each bind, replacing the one left on a
					// recycled row.
					view.setOnClickListener(new MenuItemClickListener(MenuListAdapter.this, data));
			}
		}
		return view;
	}
}
