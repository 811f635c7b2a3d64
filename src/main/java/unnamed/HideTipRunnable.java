/*
 * Runnable that fades out and hides the web page's root layout. It starts a one-second alpha
 * animation from opaque to transparent on that layout and then sets the layout to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import cn.ralrotra.client3373897.HtmlModeActivity;

/**
 * 淡出并隐藏根布局
 *
 */
public final class HideTipRunnable implements Runnable {

	private HtmlModeActivity activity;
	
	/**
	 * 构造函数
	 * @param activity web页面
	 */
	public HideTipRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}
	
  @Override
  public final void run() {
    Animation mAnimation = new AlphaAnimation(1.0F, 0.0F); 
    mAnimation.setDuration(1000L);
    HtmlModeActivity.getRootLayout(this.activity).startAnimation(mAnimation);
    // GONE is set right after the animation is started, not when the animation ends.
    HtmlModeActivity.getRootLayout(this.activity).setVisibility(View.GONE);
  }
}
