/*
 * Reloads the comments when a started activity returns. Only result code 222 triggers the reload;
 * the request code and the data are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

public final class CommentListResultListener implements ActivityResultListener {
	public CommentListResultListener(WeShopCommentListView view) {
		this.commentListView = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 222)
			WeShopCommentListView.reloadComments(this.commentListView);
	}

	private WeShopCommentListView commentListView;
}
