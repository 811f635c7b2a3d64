/*
 * Holds a message history list view and, on load, runs a LoadTask for itself on a new thread.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopMessageHistroyListView;

public class HistoryListLoader
{
	public final WeShopMessageHistroyListView listView;

	public HistoryListLoader(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}

	public void load()
	{
		new Thread(new LoadTask(this)).start();
	}
}
