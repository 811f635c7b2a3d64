package unnamed;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopAroundView;

/**
 * Loads one page of 10 shops for the selected city and keyword. AroundShopsLoadedTask adds them to
 * the shared list on the UI thread, where the list view reads it.
 */
public final class AroundShopsLoadTask implements Runnable {

	public AroundShopsLoadTask(WeShopAroundView view) {
		this.aroundView = view;
	}
	
	/** One load at a time: a load waits for the one running, then reads the city and keyword. */
	@Override
	public final synchronized void run() {
		WeShopAroundView.setLoading(this.aroundView, true);
		try {
			// With no city selected, id 0 is sent.
			if (WeShopAroundView.getSelectedCity(this.aroundView) != null) {
				String url = WeShopAroundView.getAction(this.aroundView).url;
				WeShopAroundView.setResult(this.aroundView, ApiClient.getAroundShops(WeShopAroundView.getActivity(this.aroundView), 
						WeShopAroundView.getSelectedCity(this.aroundView).id,WeShopAroundView.getKeyword(this.aroundView), 
						WeShopAroundView.getPageIndex(this.aroundView), 10));   
			} else {
				String url = WeShopAroundView.getAction(this.aroundView).url;
				WeShopAroundView.setResult(this.aroundView, ApiClient.getAroundShops(WeShopAroundView.getActivity(this.aroundView), 
						0, WeShopAroundView.getKeyword(this.aroundView),WeShopAroundView.getPageIndex(this.aroundView), 10));
			}

		if (WeShopAroundView.getResult(this.aroundView).status.success) {
			WeShopAroundView.setPageIndex(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.pageIndex);
			WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.pageCount);
			}
		    // Posted even when the status failed, so the UI shows the server message.
		    WeShopAroundView.postShopsLoaded(this.aroundView);
	    } catch (Exception e) {
			e.printStackTrace();
			// As with a refused page, the user is told and the next scroll to the end tries again.
			final WeShopAroundView view = this.aroundView;
			WeShopAroundView.getActivity(view).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					WeShopAroundView.loadFailed(view);
					WeShopAroundView.showMessage(view, WeShopAroundView.getActivity(view), WeShopAroundView.getActivity(view).getString(R.string.st_server_err));
				}
			});
		}
	}

	private WeShopAroundView aroundView;
}
