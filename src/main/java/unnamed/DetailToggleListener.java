/*
 * Handles clicks in two stages. While the SKU panel is hidden, a click shows it, turns its arrow
 * and starts a DetailScrollTask. Once the panel is visible, a click from a logged-in user launches
 * action type 230 with the SKU id and buy count added.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

public final class DetailToggleListener implements View.OnClickListener {
	private WeShopDetailPageView view;
	
	public DetailToggleListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// A hidden panel is opened first; once it is shown, the selection is submitted
		if (WeShopDetailPageView.isSkuPanelHidden(this.view)) {
			WeShopDetailPageView.getSkuPanel(this.view).setVisibility(View.VISIBLE);
			
			// setRotation exists only from API level 11, so older devices leave the arrow
			// unturned.
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getSkuArrow(this.view).setRotation(180f);
			}
			
			DetailScrollTask scrollTask = new DetailScrollTask(this.view);
			// The task receives the panel's height and 15 as its two arguments.
			scrollTask.execute(new Integer[] {
				Math.abs(WeShopDetailPageView.getSkuPanel(this.view).getHeight()), 15
			});
		} else {
			// When the login check fails, nothing is launched.
			if (DisplayUtil.checkLogin(WeShopDetailPageView.getActivity(this.view))) {
				String url = WeShopDetailPageView.getActionItem(this.view).actionParam;
				// With the action parameter "a=1", SKU id 7 and a count of 2, the URL becomes
				// "a=1&SkuID=7&BuyCount=2".
				url += "&SkuID=" + WeShopDetailPageView.getSkuId(this.view);
				url += "&BuyCount=" + WeShopDetailPageView.getBuyCountView(this.view).getCount();
				
				ActionItem item = new ActionItem();
				item.actionType = 230;
				item.actionParam = url;
				
				ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), item, null);
			}
		}
	}
}
