/*
 * Touch listener for the floating home button in web mode. A drag moves it up and down together
 * with the back button. A tap without movement shows the bottom bar again and hides both floating
 * buttons. It shares the last Y, touch-down and moved flags on HtmlModeActivity with the
 * back-button listener, and it returns false so the event is never consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3373897.HtmlModeActivity;

/**
 * 拖动Home按钮应答Listener
 */
final class HtmlDragTouchListener implements View.OnTouchListener {
	private WebPageLoader owner;
	
	/**
	 * 构造函数
	 * @param owner WebPageLoader
	 */
	HtmlDragTouchListener(WebPageLoader owner) {
		this.owner = owner;
	}
	
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
        HtmlModeActivity.setLastY(owner.owner.activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(owner.owner.activity, false);
        HtmlModeActivity.setTouchDown(owner.owner.activity, true);
        break;

    case MotionEvent.ACTION_UP:
        // The bottom bar is shown only if it is currently hidden. UP clears touch-down in every
        // case, whether the gesture was a tap or a drag.
        if (!HtmlModeActivity.isMoved(owner.owner.activity)) {
            if (HtmlModeActivity.getBottomBar(owner.owner.activity).getVisibility() != View.VISIBLE) {
                HtmlModeActivity.getBottomBar(owner.owner.activity).setVisibility(View.VISIBLE);

                HtmlModeActivity.getBackButton(owner.owner.activity).setVisibility(View.GONE);
                HtmlModeActivity.getHomeButton(owner.owner.activity).setVisibility(View.GONE);
            }
        }

        HtmlModeActivity.setTouchDown(owner.owner.activity, false);
        break;

    case MotionEvent.ACTION_MOVE:

        int dy = (int) event.getRawY() - HtmlModeActivity.getLastY(owner.owner.activity);

        // The left and right edges of both buttons stay fixed; only top and bottom shift by dy, so
        // the pair moves straight up or down.
        int orgleft = HtmlModeActivity.getBackButton(owner.owner.activity).getLeft();
        int rootOrgleft = v.getLeft();
        int top = v.getTop() + dy;
        int orgright = HtmlModeActivity.getBackButton(owner.owner.activity).getRight();
        int rootOrgRight = v.getRight();
        int bottom = v.getBottom() + dy;

        if (HtmlModeActivity.isTouchDown(owner.owner.activity)) {
            // Moves of 5 pixels or less are ignored and lastY is kept, so two 3-pixel steps move
            // the button once their total reaches 6.
            if ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5)) {
                if (top < 0) {
                    top = 0;
                    bottom = 0 + v.getHeight();
                }

                if (bottom > HtmlModeActivity.getContentHeight(owner.owner.activity)) {
                    bottom = HtmlModeActivity.getContentHeight(owner.owner.activity);
                    top = bottom - v.getHeight();
                }
                v.layout(rootOrgleft, top, rootOrgRight, bottom);
                HtmlModeActivity.getBackButton(owner.owner.activity).layout(orgleft, top, orgright, bottom);
                HtmlModeActivity.setLastY(owner.owner.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(owner.owner.activity, true);
            }
        }
    }
    return false;
  }
}
