/*
 * Posts the text in the comment input as a new comment or a reply. The order and shop ids come
 * from the view's action URL, and the reply ids come from the view. A success or failure task is
 * then posted to the UI handler.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

/**
 * 评论发送任务
 */
public final class CommentSendTask implements Runnable {
	public CommentSendTask(WeShopCommentListView view) {
	    this.commentListView = view;
	  }
	  @Override
	  public final void run() {
	    try {
	      long ordid = 0L;
	      long shopid = 0L;
	      // The URL needs at least three parts separated by &, the second and third of the form
	      // key=number. For example, "x?a=1&ord=15&shop=7" gives order 15 and shop 7. Any other
	      // shape throws, and the comment is not sent.
	      String[] para = WeShopCommentListView.getAction(this.commentListView).url.split("&");
	      ordid = Long.parseLong(para[1].split("=")[1]);
	      shopid = Long.parseLong(para[2].split("=")[1]);

	      // the reply target is dropped once its prefix is no longer in the input
	      if ((WeShopCommentListView.getReplyPrefix(this.commentListView) == null) || 
	        (WeShopCommentListView.getCommentInput(this.commentListView).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.commentListView)) == -1))
	      {
	        WeShopCommentListView.setReplyCommentId(this.commentListView, 0L);
	        WeShopCommentListView.setReplyUserId(this.commentListView, 0L);
	      }

	      DetailRecord detailRecord = ApiClient.postComment(WeShopCommentListView.getActivity(this.commentListView), ordid, WeShopCommentListView.getCommentInput(this.commentListView).getText().toString(), WeShopCommentListView.getReplyCommentId(this.commentListView), WeShopCommentListView.getReplyUserId(this.commentListView), shopid, "", "");
	      if (detailRecord.status.success)
	    	  WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentSendSuccessTask(this, detailRecord));
	      else
	    	  WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentSendFailureTask(this, detailRecord));
	    }
	    catch (Exception e)
	    {
	      // A thrown exception is only logged: no message is shown, and the input keeps its text.
	      e.printStackTrace();
	    }
	  }
final WeShopCommentListView commentListView;
}
