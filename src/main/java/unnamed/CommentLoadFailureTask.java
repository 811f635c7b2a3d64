/*
 * Closes the comment list's progress dialog. The load task posts it to the UI handler when a load
 * fails or throws.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class CommentLoadFailureTask implements Runnable {

  CommentLoadFailureTask(CommentLoadTask loader) {
	    this.loader = loader;
	  }

		  @Override
		  public final void run() {
          WeShopCommentListView.getProgressDialog(loader.commentListView).dismiss();
		  }
private CommentLoadTask loader;
}
