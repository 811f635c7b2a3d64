/*
 * Click handler that launches the action of the item at index 1 of info.itemGroup.items. The list
 * needs at least two entries, with an ActionEntry at that index.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopFirstItemClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ResponseItem info;
	public WeShopFirstItemClickListener(WeShopUserInfoView view,ResponseItem info){
		this.view = view;
		this.info = info;
	}
	@Override
	public final void onClick(View v) {
        ActionLauncher.launch(WeShopUserInfoView.getActivity(view),((ActionEntry) info.itemGroup.items.get(1)).action,null);
	}
}
