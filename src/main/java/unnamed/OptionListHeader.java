/*
 * Builds the option list's top area. It inflates optionlist_topbar into this layout and stores its
 * list view, with a one-pixel divider, in activity.listView. It then calls initListView, so the
 * field is already set when that call runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3373897.OptionListActivity;
import cn.ralrotra.client3373897.R;

public final class OptionListHeader extends RelativeLayout {
	public OptionListHeader(OptionListActivity activity, Context context) {
		super(context);
		
		inflate(context, R.layout.optionlist_topbar, this);
		activity.listView = (ListView)findViewById(R.id.OptionListView);
		activity.listView.setDividerHeight(1);
		OptionListActivity.initListView(activity);
	}
}
