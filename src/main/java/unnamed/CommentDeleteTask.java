/*
 * Runs a comment delete request and posts the outcome to the list's UI handler. A success starts
 * the row's fade-out and later removal. A rejection shows the server's message.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class CommentDeleteTask implements Runnable {

    final CommentDeleteClickListener owner;

    CommentDeleteTask(CommentDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // The id sent is that of the comment the delete listener captured when the row was
            // bound.
            ActionMenuData actionMenuData = ApiClient.deleteComment(owner.adapter.activity,
                    owner.comment.commentId);
            if (!actionMenuData.success) {
                WeShopCommentListView.getUiHandler(owner.adapter.view).post(new CommentDeleteResultTask(this,
                        actionMenuData));
                return;
            } else {
                // The list is not changed here. The comment is removed only when the fade ends, or
                // at once if the row is off screen.
                WeShopCommentListView.getUiHandler(owner.adapter.view).post(new CommentRemoveAnimationTask(this));
                return;
            }
        } catch (Exception ex) {
            // The row stays in place; the exception's message is shown as the rejection's would be.
            ex.printStackTrace();
            ActionMenuData failure = new ActionMenuData(null);
            failure.message = ex.getMessage();
            WeShopCommentListView.getUiHandler(owner.adapter.view).post(new CommentDeleteResultTask(this, failure));
        }
    }
}
