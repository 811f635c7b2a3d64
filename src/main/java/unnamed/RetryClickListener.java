/*
 * Handles a tap on the adapter's loading row. It shows the page's loading dialog, then runs the
 * view's retry runnable on a new thread so the tap returns at once.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeiboDetailPageView;

final class RetryClickListener implements View.OnClickListener {
	private WeiboCommentAdapter adapter;
	RetryClickListener(WeiboCommentAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View v) {
		WeiboDetailPageView.getLoadingDialog(adapter.detailView).show();
		new Thread(WeiboDetailPageView.getRetryRunnable(adapter.detailView)).start();
	}
}
