/*
 * Shows the server's status message for a rejected comment. CommentSendTask posts it to the UI
 * handler when the post returns a failed status.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class CommentSendFailureTask implements Runnable {
  CommentSendFailureTask(CommentSendTask sender, DetailRecord result)
  {
    this.sender = sender;
    this.result = result;
  }

  @Override
  public final void run() {
	  WeShopCommentListView.showMessage(this.sender.commentListView, WeShopCommentListView.getActivity(this.sender.commentListView), this.result.status.message);
  }

  private CommentSendTask sender;
  private DetailRecord result;
}
