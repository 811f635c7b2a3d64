package unnamed;

import android.view.View;

/**
 * The delete button of one's own comment: deletes it on a worker thread.
 */
final class DetailCommentDeleteClickListener implements View.OnClickListener {
	final DetailCommentAdapter adapter;
	final CommentItem item;
	final int position;

	DetailCommentDeleteClickListener(DetailCommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new ItemDeleteRunnable(this)).start();
	}
}
