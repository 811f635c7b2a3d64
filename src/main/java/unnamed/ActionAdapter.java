/*
 * Feeds a list view one row per ActionItem, reusing recycled rows, filling title and icon, and
 * giving each row a click listener bound to its item. The list passed in is kept by reference, so
 * later changes to it show once the adapter is notified.
 */
package unnamed;

import java.util.List;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import cn.ralrotra.client3373897.MyApplication;
import cn.ralrotra.client3373897.R;

/**
 * Rows of actions: icon, title and, on the shopping cart's row, the cart count. A tap launches the
 * row's action.
 */
public class ActionAdapter extends BaseAdapter {
	public Activity context;
	public Activity activity;
	private List<ActionItem> items;

	public ActionAdapter(Activity activity, List<ActionItem> items) {
		this.context = activity;
		this.activity = activity;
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
		View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.action_item, parent, false);
		ActionItem item = items.get(position);
		((TextView) row.findViewById(R.id.action_item_title)).setText(item.title);
		ImageView icon = (ImageView) row.findViewById(R.id.action_item_icon);
		// The default icon is set first so a recycled row never keeps the previous item's picture;
		// an empty imageUrl keeps the default.
		icon.setImageResource(R.drawable.icon);
		if (item.imageUrl.length() > 0)
			new ImageLoader(activity).loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, 64, 64), icon, 64, 64, null, 0);
		TextView badge = (TextView) row.findViewById(R.id.action_item_badge);
		// The badge text is always set, but the badge shows only on action type 231 with a count
		// above zero, e.g. count 3 shows "3" and count 0 hides it.
		boolean cart = item.actionType == ActionLauncher.TYPE_SHOP_CART && MyApplication.cartCount > 0;
		badge.setVisibility(cart ? View.VISIBLE : View.GONE);
		badge.setText(String.valueOf(MyApplication.cartCount));
		row.setOnClickListener(new ActionClickListener(this, item));
		return row;
	}
}
