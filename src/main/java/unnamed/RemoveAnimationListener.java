/*
 * Finishes a comment delete when the fade ends, or at once when the row was not on screen. The
 * comment is removed from the shared list and the adapter is refreshed.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class RemoveAnimationListener implements Animation.AnimationListener {

    private CommentRemoveAnimationTask owner;

    RemoveAnimationListener(CommentRemoveAnimationTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The comment is removed by object rather than by position, so the right entry goes even
        // if positions shifted during the fade.
        WeShopCommentListView.getComments(
                             owner.owner.owner.adapter.view).
        remove(owner.owner.owner.comment);

        // The adapter must be notified after the removal, or the list view would still show the
        // deleted row.
        WeShopCommentListView.getAdapter(owner.owner.owner.adapter.view)
                .notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
