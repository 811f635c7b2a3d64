/*
 * Applies one load's result to the around view. On success it takes paging from the result,
 * replaces or extends the shared shop list, and either creates the adapter on first use or
 * notifies it. It then applies the result header and clears the loading flag. On failure it calls
 * loadFailed and shows the status message.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopAroundView;

public final class AroundShopsLoadedTask implements Runnable {

	public AroundShopsLoadedTask(WeShopAroundView view, AroundShopsResult result) {
		this.aroundView = view;
		this.result = result;
	}

	@Override
	public final void run() {
		ApiClient.logDebug("AppDebug", "aroundShops.size()="+ WeShopAroundView.getShops(this.aroundView).size());
		if (this.result.status.success) {
			if(this.result.paging != null){
				WeShopAroundView.setPageIndex(this.aroundView,this.result.paging.pageIndex);
				WeShopAroundView.setPageCount(this.aroundView,this.result.paging.pageCount);
			}
			
			// A first page replaces the shops shown, so each load shows its own shops only; later
			// pages are added.
			if (this.result.paging == null || this.result.paging.pageIndex <= 1)
				WeShopAroundView.getShops(this.aroundView).clear();
			// For example, page 2 with 10 shops after page 1's 10 leaves 20 in the list, while a
			// page-1 result drops the old ones first.
			for (int i = 0; i < this.result.shops.size(); i++)
				WeShopAroundView.getShops(this.aroundView).add(this.result.shops.get(i));

			if (WeShopAroundView.getShopAdapter(this.aroundView) == null) {
				// 第一次直接生成
				WeShopAroundView.setShopAdapter(this.aroundView,new AroundShopAdapter(this.aroundView,WeShopAroundView.getActivity(this.aroundView),WeShopAroundView.getScrollListener(this.aroundView),WeShopAroundView.getShops(this.aroundView),WeShopAroundView.getShopListView(this.aroundView)));
				WeShopAroundView.getShopListView(this.aroundView).setAdapter(WeShopAroundView.getShopAdapter(this.aroundView));
			} else {//不是第一次的话，是添加，然后加进去了。
				WeShopAroundView.getShopAdapter(this.aroundView).notifyDataSetChanged();
			}
			WeShopAroundView.getActivity(this.aroundView).applyHeader(this.result.header);

			// Loading is cleared only after the list and adapter are updated, so
			// AroundScrollListener cannot start the next page before these rows exist.
			WeShopAroundView.setLoading(this.aroundView,false);
		} else {
			WeShopAroundView.loadFailed(this.aroundView);
			WeShopAroundView.showMessage(this.aroundView, WeShopAroundView.getActivity(this.aroundView), this.result.status.message);
		}
	}
    private WeShopAroundView aroundView;
    /** This load's answer, not the view's latest. */
    private AroundShopsResult result;
}
