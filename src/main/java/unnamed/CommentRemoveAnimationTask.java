package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class CommentRemoveAnimationTask implements Runnable {

    final CommentDeleteTask owner;

    CommentRemoveAnimationTask(CommentDeleteTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Fades from opaque to transparent over 500 ms.
        AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
        anim.setDuration(500L);
        RemoveAnimationListener listener = new RemoveAnimationListener(this);
        anim.setAnimationListener(listener);

        // getChildAt counts visible rows only, so the adapter position is offset. For example,
        // position 12 with first visible 10 gives child 2. A row scrolled off screen has no
        // child, so the comment is removed at once, without the fade.
        View row = WeShopCommentListView.getListView(owner.owner.adapter.view).getChildAt(
                          owner.owner.position - WeShopCommentListView.getListView(
                                owner.owner.adapter.view).getFirstVisiblePosition());
        if (row != null)
            row.startAnimation(anim);
        else
            listener.onAnimationEnd(anim);
    }
}
