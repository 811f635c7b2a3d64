/*
 * Opens a commenter's home page when the avatar is tapped. A positive homepage uid launches action
 * type 200009 with a parameter such as "&hpUid=15" for uid 15. A zero or negative uid does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
	private DetailCommentAdapter adapter;
	private CommentItem item;
	
	UserProfileClickListener(DetailCommentAdapter host, CommentItem comment) {
		this.adapter = host;
		this.item = comment;
	}
	
	@Override
	public final void onClick(View v) {
		if (this.item.homepageUid > 0) {
			ActionItem action = new ActionItem();
			action.actionType = 200009;
			action.actionParam = "&hpUid=" + this.item.homepageUid;
			
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.detailView), action, null);
		}
	}
}
