package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

/**
 * Fades the deleted comment's row out over 500 ms. For example, position 7 with first visible
 * position 5 is child 2 of the list.
 */
final class ItemFadeRunnable implements Runnable {
	final ItemDeleteRunnable parent;
	
	ItemFadeRunnable(ItemDeleteRunnable runnable) {
		this.parent = runnable;
	}
	
	@Override
	public final void run() {
		final AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		
		fadeOut.setDuration(500L);
		final FadeEndListener listener = new FadeEndListener(this);
		fadeOut.setAnimationListener(listener);
		
		// The list's child index is relative to the first visible row. A row scrolled off screen
		// has no child, so the comment is removed at once, without the fade.
		final View row = WeShopDetailPageView.getCommentListView(this.parent.parent.adapter.detailView).getChildAt(this.parent.parent.position - WeShopDetailPageView.getCommentListView(this.parent.parent.adapter.detailView).getFirstVisiblePosition());
		if (row != null)
			row.startAnimation(fadeOut);
		else
			listener.onAnimationEnd(fadeOut);
	}
}
