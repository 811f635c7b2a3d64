/*
 * Finishes a successful comment load by closing the progress dialog, setting the state image to
 * match the list now shown, and notifying the adapter of the new comments.
 */
package unnamed;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class CommentLoadSuccessTask implements Runnable {

  CommentLoadSuccessTask(CommentLoadTask loader) {
    this.loader = loader;
  }

	@Override
	public final void run() {
				WeShopCommentListView.getProgressDialog(loader.commentListView).dismiss();//取消对话框
			    
			      // CommentLoadTask flips selfOnly after fetching, so true here means the user's
			      // own comments were just loaded and the self picture is shown.
			      if(WeShopCommentListView.isSelfOnly(loader.commentListView)){
				      WeShopCommentListView.getStateImage(loader.commentListView).setImageDrawable(WeShopCommentListView.getActivity(loader.commentListView).getResources().getDrawable(R.drawable.state_pic_self));
				    }else{
				      WeShopCommentListView.getStateImage(loader.commentListView).setImageDrawable(WeShopCommentListView.getActivity(loader.commentListView).getResources().getDrawable(R.drawable.state_pic_all));
				    }
			      
			      	WeShopCommentListView.getAdapter(loader.commentListView).notifyDataSetChanged();
		}

private CommentLoadTask loader;

}
