/*
 * Tracks the menu bar's hide animation: the animating flag is set when the animation starts and
 * cleared when it ends, and the bar is marked hidden at the end.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3373897.view.BaseMenuBar;

public final class MenuBarHideAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuBarHideAnimationListener(BaseMenuBar bar) {
		menuBar = bar;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The bar counts as hidden only once the animation ends, so visibility stays true while it
		// slides out.
		BaseMenuBar.setVisible(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}
}
