/*
 * Runs on the UI thread after a refused comment delete and shows the result's message on the
 * detail page.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

final class ItemDeleteFailureRunnable implements Runnable {
	private ItemDeleteRunnable parent;
	private ActionMenuData result;
	
	ItemDeleteFailureRunnable(ItemDeleteRunnable runnable, ActionMenuData data) {
		this.parent = runnable;
		this.result = data;
	}
	
	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.parent.parent.adapter.detailView, WeShopDetailPageView.getActivity(this.parent.parent.adapter.detailView), this.result.message);
	}
}
