/*
 * Fetches one page of list data for a full list view on the calling thread. It stores the result,
 * then either applies it or posts a message-only list or an error display to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListFullView;

public final class FullViewFetchTask implements Runnable {
	final CListFullView view;

	public FullViewFetchTask(CListFullView listView) {
		view = listView;
	}

	@Override
	public final void run() {
		// The loading flag is set at the start; the exception path clears it here, while the
		// success path leaves it to applyResult and whatever that triggers.
		CListFullView.setLoading(view, true);
		try {
			CListFullView.setResultInfo(view, ApiClient.fetchList(CListFullView.getContext(view), CListFullView.getServiceName(view), "", CListFullView.getPage(view), 0, CListFullView.getFilter(view)));
			CListFullView.setHasMore(view, false);
			// A failed status is shown as a single row of its message. That work is posted to the
			// handler view because this run may be off the UI thread.
			if (!CListFullView.getResult(view).status.success) {
				ActionMenuData menuData = CListFullView.getResult(view).status;
				String label = CListFullView.getResult(view).status.message;
				CListFullView.getHandlerView(view).post(new FullViewPostTask(FullViewFetchTask.this, menuData, label));
			} else
				CListFullView.applyResult(view);
		} catch (Exception e) {
			CListFullView.setLoading(view, false);
			CListFullView.getHandlerView(view).post(new FetchErrorTask(FullViewFetchTask.this, e));
		}
	}
}
