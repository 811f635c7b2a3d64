/*
 * Fetches the next rows of the detail view's current tab off the UI thread, then posts the result
 * back through the view's handler. The request reuses the view's action with the stored marker
 * appended. The UI step first dismisses the loading dialog. It then shows the exception, shows the
 * failed status, or adds the rows to the list. The list's last row must be the loading-more row
 * when rows arrive, because addRows removes it unconditionally.
 */
package unnamed;

import java.net.URLEncoder;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeiboDetailPageView;

/**
 * Loads the rows after the view's marker, off the UI thread, and adds them to the shown tab's list
 * in place of its "loading more" row, which comes back while the server has more.
 */
public final class DetailMoreLoadRunnable implements Runnable {
	final WeiboDetailPageView detailView;

	public DetailMoreLoadRunnable(WeiboDetailPageView view) {
		detailView = view;
	}

	@Override
	public final void run() {
		final BaseActivity host = WeiboDetailPageView.getHost(detailView);
		ActionItem request = WeiboDetailPageView.getRequest(detailView);
		ContentResponse answer = null;
		Exception error = null;
		try {
			// The marker is URL-encoded because it is appended to the query string.
			answer = ApiClient.loadContent(host, request.zid, request.actionId, "", request.actionParam + "&Marker=" + URLEncoder.encode(WeiboDetailPageView.getMoreMarker(detailView)), 1, 0, "", "", 200, request, true);
		} catch (Exception ex) {
			error = ex;
		}
		final ContentResponse more = answer;
		final Exception failure = error;
		WeiboDetailPageView.getHandler(detailView).post(new Runnable() {
			@Override
			public void run() {
				WeiboDetailPageView.getLoadingDialog(detailView).dismiss();
				// A null answer is treated as a failed request, and the caught exception's message
				// is shown.
				if (more == null)
					host.showMessage(String.valueOf(failure.getMessage()), null);
				else if (!more.status.success)
					detailView.showResult(host, more.status);
				else
					addRows(WeiboDetailPageView.getCurrentTab(detailView) == 1 ? more.pageInfo.pageOne : more.pageInfo.pageTwo);
			}
		});
	}

	private void addRows(DetailPage.Page page) {
		WeiboCommentAdapter adapter = (WeiboCommentAdapter) WeiboDetailPageView.getListView(detailView).getAdapter();
		// Drops the trailing loading-more row; an empty list would throw here.
		adapter.items.remove(adapter.items.size() - 1);
		adapter.items.addAll(page.items);
		// The loading row comes back only while the page carries a next marker.
		if (page.moreMarker != null)
			adapter.items.add(new SectionItem(WeiboDetailPageView.getActivity(detailView).getString(R.string.loading_more)));
		WeiboDetailPageView.bindHeader(detailView, page.moreMarker);
		adapter.notifyDataSetChanged();
		// Resizes the list after the data change so its height fits the added rows.
		detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(detailView));
	}
}
