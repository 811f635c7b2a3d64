/*
 * Posted when the detail page fails to load: run passes the exception's message to the detail
 * view's host, which shows it.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeiboDetailPageView;

/**
 * Shows why the detail page failed to load.
 */
final class ErrorReportRunnable implements Runnable {
	private WeiboDetailLoadRunnable owner;
	private Exception error;
	ErrorReportRunnable(WeiboDetailLoadRunnable owner, Exception error){
		this.owner = owner;
		this.error = error;
	}
	@Override
	public final void run() {
		// String.valueOf turns a null message into the text "null" instead of throwing.
		WeiboDetailPageView.getHost(owner.detailView).showMessage(String.valueOf(error.getMessage()), null);
	}
}
