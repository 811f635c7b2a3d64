package unnamed;

import android.view.View;

/**
 * A tap on the right product of a shop home row opens its action.
 */
final class RightItemClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private ShopItem item;

	RightItemClickListener(ShopHomeAdapter adapter, ShopItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, item.action, null);
	}
}
