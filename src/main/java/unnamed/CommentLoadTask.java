package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Loads page 1 of the comments, 20 per page, and flips between the full list and the user's own
 * list on each run. A failed status or any exception only closes the progress dialog on the UI thread.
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
		          // The list the adapter shows changes on the UI thread only, just before its notify.
		          final ArrayList<CommentItem> items = (ArrayList<CommentItem>) commentPage.comments;
		          WeShopCommentListView.getUiHandler(this.commentListView).post(new Runnable() {
		            @Override
		            public void run() {
		              WeShopCommentListView.getComments(commentListView).clear();
		              for (CommentItem item : items)
		            	  WeShopCommentListView.getComments(commentListView).add(item);
		              
		              // Nothing is redrawn until an adapter exists. The items are still stored.
		              if (WeShopCommentListView.getAdapter(commentListView) != null)
		            	  new CommentLoadSuccessTask(CommentLoadTask.this).run();
		              else
		            	  WeShopCommentListView.getProgressDialog(commentListView).dismiss();
		            }
		          });
		        }else{
		           WeShopCommentListView.getAction(this.commentListView).url = WeShopCommentListView.getBaseUrl(this.commentListView);
		           // The notice is shown on the UI thread, which also closes the progress dialog.
		           WeShopCommentListView.getUiHandler(this.commentListView).post(new Runnable() {
		             @Override
		             public void run() {
		               WeShopCommentListView.getProgressDialog(commentListView).dismiss();
		               Toast.makeText(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getActivity(commentListView).getResources().getString(R.string.nore_comment), Toast.LENGTH_SHORT).show();
		             }
		           });
		        }	          
		      } else
		        WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadFailureTask(this));
		    } catch (Exception e) {
		      e.printStackTrace();
		      WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadFailureTask(this));
		    }
		  }
}
