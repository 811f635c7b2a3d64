package unnamed;

import cn.ralrotra.client3373897.view.WeShopAroundView;

/**
 * Runs on the UI thread after a shop page has loaded.
 */
public final class AroundShopsLoadedTask implements Runnable {

	public AroundShopsLoadedTask(WeShopAroundView view) {
		this.aroundView = view;
	}

	@Override
	public final void run() {
		ApiClient.logDebug("AppDebug", "aroundShops.size()="+ WeShopAroundView.getShops(this.aroundView).size());
		if (WeShopAroundView.getResult(this.aroundView).status.success) {
			// Paging is copied only when present, so pageCount keeps its last value otherwise.
			if(WeShopAroundView.getResult(this.aroundView).paging != null){
				WeShopAroundView.setPageIndex(this.aroundView,WeShopAroundView.getResult(this.aroundView).paging.pageIndex);
				WeShopAroundView.setPageCount(this.aroundView,WeShopAroundView.getResult(this.aroundView).paging.pageCount);
			}
			
			// Shops are added, not replaced. Callers clear the list and reset the page to 1 for a
			// new search.
			for (int i = 0; i < WeShopAroundView.getResult(this.aroundView).shops.size(); i++)
				WeShopAroundView.getShops(this.aroundView).add(WeShopAroundView.getResult(this.aroundView).shops.get(i));

			// The adapter wraps the shops list itself. Later pages are added to that list, and a
			// notify is enough.
			if (WeShopAroundView.getShopAdapter(this.aroundView) == null) {
				// 第一次直接生成
				WeShopAroundView.setShopAdapter(this.aroundView,new AroundShopAdapter(this.aroundView,WeShopAroundView.getActivity(this.aroundView),WeShopAroundView.getScrollListener(this.aroundView),WeShopAroundView.getShops(this.aroundView),WeShopAroundView.getShopListView(this.aroundView)));
				WeShopAroundView.getShopListView(this.aroundView).setAdapter(WeShopAroundView.getShopAdapter(this.aroundView));
			} else {//不是第一次的话，是添加，然后加进去了。
				WeShopAroundView.getShopAdapter(this.aroundView).notifyDataSetChanged();
			}
			WeShopAroundView.getActivity(this.aroundView).applyHeader(WeShopAroundView.getResult(this.aroundView).header);

			// The loading flag is cleared only on success.
			WeShopAroundView.setLoading(this.aroundView,false);
		} else {
			WeShopAroundView.showMessage(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getResult(this.aroundView).status.message);
		}
	}
    private WeShopAroundView aroundView;
}
