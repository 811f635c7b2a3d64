/*
 * Opens a shop on a tap by building an action of type 281 and running an ActionTask with the
 * tapped shop's id from the shared list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3373897.view.WeShopAroundView;

public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener {

	public AroundShopItemClickListener(WeShopAroundView view) {
			this.aroundView = view;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ActionItem action = new ActionItem();
		action.actionType = 281;

		// The position indexes the shared shop list directly, so that list must match the rows on
		// screen.
		new ActionTask(WeShopAroundView.getActivity(this.aroundView), action, 1,((ShopInfo) WeShopAroundView.getShops(this.aroundView).get(position)).id, null, null, null).execute();
	}

	private WeShopAroundView aroundView;
}
