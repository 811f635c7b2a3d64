package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import cn.ralrotra.client3373897.BaseActivity;

/**
 * An adapter over a list; subclasses build each row.
 */
public abstract class ArrayAdapterBase extends BaseAdapter {
	public ArrayAdapterBase(BaseActivity activity, AdapterConfig config, ArrayList items) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return buildView(position, convertView, parent);
	}

	public abstract View buildView(int position, View convertView, ViewGroup parent);
}
