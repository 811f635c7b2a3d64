/*
 * Touch listener on the web view in web mode. With auto-hide on, any touch while the bottom bar is
 * visible hides the bar and shows the floating back and home buttons instead. Press and release
 * also give the view focus if it lacks it, and the event is never consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3373897.HtmlModeActivity;

/**
 * Home模式点击webview时的Listener
 */
final class HtmlTapListener implements View.OnTouchListener {
	private WebPageLoader owner;
	
	/**
	 * 构造函数
	 * @param owner WebPageLoader
	 */
	HtmlTapListener(WebPageLoader owner) {
		this.owner = owner;
	}
	
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (this.owner.owner.activity.webModeInfo.autoHideToolbar && HtmlModeActivity.getBottomBar(this.owner.owner.activity).getVisibility() == View.VISIBLE) {
      HtmlModeActivity.getBottomBar(this.owner.owner.activity).setVisibility(View.GONE);

      HtmlModeActivity.getBackButton(this.owner.owner.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getHomeButton(this.owner.owner.activity).setVisibility(View.VISIBLE);
    }

    switch (event.getAction()) {
	    case MotionEvent.ACTION_DOWN:
	    case MotionEvent.ACTION_UP:
	      if (!v.hasFocus()) v.requestFocus(); break;
    }
    return false;
  }
}
