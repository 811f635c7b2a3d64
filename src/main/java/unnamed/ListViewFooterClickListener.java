/*
 * Starts loading the next page of an XListView when its footer is tapped, by calling
 * startLoadMore.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.component.XListView;

public final class ListViewFooterClickListener implements View.OnClickListener
{
	private XListView listView;

	public ListViewFooterClickListener(XListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void onClick(View view)
	{
		this.listView.startLoadMore();
	}
}
