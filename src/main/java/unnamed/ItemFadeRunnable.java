package unnamed;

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
		fadeOut.setAnimationListener(new FadeEndListener(this));
		
		// The list's child index is relative to the first visible row
		WeShopDetailPageView.getCommentListView(this.parent.parent.adapter.detailView).getChildAt(this.parent.parent.position - WeShopDetailPageView.getCommentListView(this.parent.parent.adapter.detailView).getFirstVisiblePosition()).startAnimation(fadeOut);
	}
}
