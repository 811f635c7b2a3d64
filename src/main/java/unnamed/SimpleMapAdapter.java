package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;

/**
 * A list adapter over maps of texts, one row layout for all rows.
 */
public final class SimpleMapAdapter extends SimpleAdapter {
	public SimpleMapAdapter(Context context, ArrayList data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
