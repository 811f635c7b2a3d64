package unnamed;

import android.view.View;

/**
 * Deletes the user's own comment on a thread of its own.
 */
final class CommentDeleteClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentDeleteClickListener(CommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new CommentDeleteTask(this)).start();
	}
}
