/*
 * Finishes deleting a comment after its fade-out ends. It removes the item from the adapter's list
 * and refreshes the list. When no comments remain, it swaps the comment layout for the empty
 * layout with a no-comments message. The adapter and item are reached through ItemFadeRunnable,
 * ItemDeleteRunnable and the delete click listener in turn.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

final class FadeEndListener implements Animation.AnimationListener {
	private ItemFadeRunnable parent;
	
	FadeEndListener(ItemFadeRunnable runnable) {
		this.parent = runnable;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.parent.parent.parent.adapter.items.remove(this.parent.parent.parent.item);
		WeShopDetailPageView.getCommentAdapter(this.parent.parent.parent.adapter.detailView).notifyDataSetChanged();
		
		if (this.parent.parent.parent.adapter.items.size() <= 0) {
			WeShopDetailPageView.getCommentLayout(this.parent.parent.parent.adapter.detailView).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyLayout(this.parent.parent.parent.adapter.detailView).setVisibility(View.VISIBLE);
			
			WeShopDetailPageView.getEmptyTextView(this.parent.parent.parent.adapter.detailView).setText(R.string.no_comments);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}
}
