package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Loads page 1 of the comments, 20 per page, and flips between the full list and the user's own
 * list on each run. Any exception only closes the progress dialog on the UI thread.
 */
public final class CommentLoadTask implements Runnable {
	final WeShopCommentListView commentListView;
	
	public CommentLoadTask(WeShopCommentListView view) {
	    this.commentListView = view;
	  }
	
	  @Override
	  public final void run() {
		    try {
		      CommentPage commentPage = null;
		      // toggles between all comments and the user's own comments
		      if (WeShopCommentListView.isSelfOnly(this.commentListView)) {
		        // The flag is still true from the last run, so this run asks for all comments and
		        // then clears it.
		        WeShopCommentListView.getAction(this.commentListView).url = WeShopCommentListView.getBaseUrl(this.commentListView);
		        commentPage = ApiClient.getCommentList(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getAction(this.commentListView).url, 1, 20);
		        WeShopCommentListView.setSelfOnly(this.commentListView, false);
		      }else{
		    	  // The flag is false, so this run asks only for the user's comments and sets the
		    	  // flag afterwards. The UI reads the flag to choose the state image.
		    	  WeShopCommentListView.getAction(this.commentListView).url = WeShopCommentListView.getBaseUrl(this.commentListView) + "&self=1";
			      commentPage = ApiClient.getCommentList(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getAction(this.commentListView).url, 1, 20);
			      WeShopCommentListView.setSelfOnly(this.commentListView, true);
		      }
		      
		      if (commentPage.status.success) {
		        WeShopCommentListView.setPageCount(this.commentListView, commentPage.paging.pageCount);
		        WeShopCommentListView.setPageIndex(this.commentListView, commentPage.paging.pageIndex);
		        
		        // For example, page 1 of 1 marks the list as fully loaded, so scrolling does not
		        // ask for more. Page 1 of 3 allows more loads.
		        if (WeShopCommentListView.getPageIndex(this.commentListView) == WeShopCommentListView.getPageCount(this.commentListView))
		          WeShopCommentListView.getListView(this.commentListView).isLastPage = true;
		        else
		        	WeShopCommentListView.getListView(this.commentListView).isLastPage = false;//允许加载更多!
		
		        // An empty page keeps the comments already shown, resets the action URL to the
		        // unfiltered base and shows a notice. The flag has already been flipped.
		        if (commentPage.comments.size() > 0) {
		          WeShopCommentListView.getComments(this.commentListView).clear();
		          for (CommentItem item : (ArrayList<CommentItem>) commentPage.comments)
		        	  WeShopCommentListView.getComments(this.commentListView).add(item);
		          
		          // Nothing is redrawn until an adapter exists. The items are still stored.
		          if (WeShopCommentListView.getAdapter(this.commentListView) != null)
		        	  WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadSuccessTask(this));
		        }else{
		           WeShopCommentListView.getAction(this.commentListView).url = WeShopCommentListView.getBaseUrl(this.commentListView);
		           Toast.makeText(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getActivity(this.commentListView).getResources().getString(R.string.nore_comment), 0).show();
		        }	          
		      }
		    } catch (Exception e) {
		      e.printStackTrace();
		      WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadFailureTask(this));
		    }
		  }
}
