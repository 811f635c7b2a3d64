/*
 * A Runnable whose run calls the view's loadComments, doing the same work as
 * CommentListRefreshRunnable.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

public final class CommentListUpdateRunnable implements Runnable {

	public CommentListUpdateRunnable(WeShopCommentListView view) {
		this.commentListView = view;
	}

	@Override
	public final void run() {
		WeShopCommentListView.loadComments(this.commentListView);
	}

	private WeShopCommentListView commentListView;
}
