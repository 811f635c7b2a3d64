/*
 * Updates the comment screen after a comment is accepted. The keyboard is hidden, the input is
 * emptied, restyled and unfocused, and the returned comment is placed at the top of the list.
 */
package unnamed;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class CommentSendSuccessTask implements Runnable {
  CommentSendSuccessTask(CommentSendTask sender, DetailRecord result)
  {
    this.sender = sender;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopCommentListView.getInputMethodManager(this.sender.commentListView).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.sender.commentListView).getWindowToken(), 0);
    // An emptied input no longer holds the reply prefix, so the next send clears the reply ids
    // unless the prefix is typed again.
    WeShopCommentListView.getCommentInput(this.sender.commentListView).setText("");
    WeShopCommentListView.getCommentInput(this.sender.commentListView).setBackgroundResource(R.drawable.input_frame_unselected);
    WeShopCommentListView.getCommentInput(this.sender.commentListView).clearFocus();
    // Index 0 puts the new comment ahead of the loaded ones without a reload from the server.
    WeShopCommentListView.getComments(this.sender.commentListView).add(0, this.result.comment);
    // With no comments loaded before, the list gets its adapter now, as CommentMergeTask makes it.
    if (WeShopCommentListView.getAdapter(this.sender.commentListView) == null) {
      // The adapter is given the view's own comment list, the one the new comment was just added
      // to.
      WeShopCommentListView.setAdapter(this.sender.commentListView, new CommentAdapter(this.sender.commentListView, WeShopCommentListView.getActivity(this.sender.commentListView), WeShopCommentListView.getAdapterConfig(this.sender.commentListView), WeShopCommentListView.getComments(this.sender.commentListView)));
      WeShopCommentListView.getListView(this.sender.commentListView).setAdapter(WeShopCommentListView.getAdapter(this.sender.commentListView));
    } else
      WeShopCommentListView.getAdapter(this.sender.commentListView).notifyDataSetChanged();
  }

  private CommentSendTask sender;
  private DetailRecord result;
}
