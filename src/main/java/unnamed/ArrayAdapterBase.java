/*
 * Backs a list view with an ArrayList: count, item and id come straight from list positions, and
 * each row is made by the subclass's createItemView.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client3373897.BaseActivity;

/**
 * A list's adapter over an ArrayList; the subclass makes each row.
 */
public abstract class ArrayAdapterBase extends BaseAdapter {
	protected BaseActivity activity;
	protected AdapterConfig config;
	/**
	 * The list is kept by reference, so changes to it show after notifyDataSetChanged.
	 */
	protected ArrayList list;

	public ArrayAdapterBase(BaseActivity activity, AdapterConfig config, ArrayList list) {
		this.activity = activity;
		this.config = config;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids shift when entries are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}

	protected abstract View createItemView(int position, View convertView, ViewGroup parent);
}
