/*
 * Tracks the menu bar's show animation: the animating flag is set when the animation starts, and
 * at the end the bar is marked visible and the flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3373897.view.BaseMenuBar;

public final class MenuBarShowAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuBarShowAnimationListener(BaseMenuBar bar) {
		menuBar = bar;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Visibility turns true only once the animation finishes, not at its start.
		BaseMenuBar.setVisible(menuBar, true);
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
