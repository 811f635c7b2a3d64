/*
 * Deletes one comment on the server, off the UI thread, and posts the outcome to the detail page's
 * handler. On success, ItemFadeRunnable fades and removes the row. On a refusal,
 * ItemDeleteFailureRunnable shows the server's message.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

final class ItemDeleteRunnable implements Runnable {
	/**
	 * The follow-up runnables reach the adapter, the comment and its position through this field.
	 */
	final DetailCommentDeleteClickListener parent;
	
	ItemDeleteRunnable(DetailCommentDeleteClickListener listener) {
		this.parent = listener;
	}

	@Override
	public final void run() {
		try {
			ActionMenuData result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.parent.adapter.detailView), this.parent.item.commentId);
			
			if (!result.success) {
				WeShopDetailPageView.getUiHandler(this.parent.adapter.detailView).post(new ItemDeleteFailureRunnable(this, result));
			} else {
				WeShopDetailPageView.getUiHandler(this.parent.adapter.detailView).post(new ItemFadeRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The comment stays; the exception's message is shown as a rejection's would be.
			ActionMenuData failure = new ActionMenuData(null);
			failure.message = e.getMessage();
			WeShopDetailPageView.getUiHandler(this.parent.adapter.detailView).post(new ItemDeleteFailureRunnable(this, failure));
		}
	}
}
