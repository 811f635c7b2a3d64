/*
 * Click listener for a text-list row: it launches the news item's action with the adapter's
 * context.
 */
package unnamed;

import android.view.View;

/**
 * 列表项点击监听器：打开该项的动作
 */
final class ItemClickListener implements View.OnClickListener {
	private TextListAdapter owner;
	private NewsItem item;

	ItemClickListener(TextListAdapter owner, NewsItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(owner.context, item.action, null);
	}
}
