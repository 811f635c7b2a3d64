/*
 * Starts a reply to one comment. It styles and focuses the detail page's comment box, fills it
 * with "@name:" and moves the cursor after that prefix. It then opens the soft keyboard and
 * records on the page the user id and comment id of the entry at this row's position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

final class DetailReplyClickListener implements View.OnClickListener {
	private DetailCommentAdapter adapter;
	private CommentItem item;
	private int position;
	
	DetailReplyClickListener(DetailCommentAdapter host, CommentItem item, int position) {
		this.adapter = host;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopDetailPageView.getCommentEditText(this.adapter.detailView).setBackgroundResource(R.drawable.reply_input_bg);
		WeShopDetailPageView.getCommentEditText(this.adapter.detailView).requestFocus();
		
		// For the user name "abc", the prefix is "@abc:", and the selection index 3 + 2 = 5 falls
		// at its end.
		WeShopDetailPageView.setReplyPrefix(this.adapter.detailView, "@" + this.item.userName +":");
		WeShopDetailPageView.getCommentEditText(this.adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(this.adapter.detailView));
		// Place the cursor behind "@name:"
		WeShopDetailPageView.getCommentEditText(this.adapter.detailView).setSelection(this.item.userName.length() + 2);
		
		InputMethodManager imm = (InputMethodManager) WeShopDetailPageView.getCommentEditText(this.adapter.detailView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopDetailPageView.getCommentEditText(this.adapter.detailView), 0);
		
		// These ids come from the adapter's list at the stored position, not from the captured
		// item, so they follow whatever entry now sits at that index.
		WeShopDetailPageView.setReplyUserId(this.adapter.detailView, ((CommentItem) this.adapter.items.get(this.position)).userId);
		WeShopDetailPageView.setReplyCommentId(this.adapter.detailView, ((CommentItem) this.adapter.items.get(this.position)).commentId);
	}
}
