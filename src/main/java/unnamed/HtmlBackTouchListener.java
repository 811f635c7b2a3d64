/*
 * Touch listener for the floating back button in web mode, which can be dragged up and down
 * together with the home button or tapped. The last Y, touch-down and moved flags stored on
 * HtmlModeActivity carry state from ACTION_DOWN through MOVE to UP. A tap without movement goes
 * back in the WebView history. When there is no history, it opens an exit confirmation dialog
 * whose buttons use ExitDialogListener and ExitCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3373897.HtmlModeActivity;
import cn.ralrotra.client3373897.R;

/**
 * web模式后退键拖动事件处理器
 */
final class HtmlBackTouchListener implements View.OnTouchListener {
	
	final WebPageLoader owner;
	
	/**
	 * 构造函数
	 * @param owner WebPageLoader
	 */
	HtmlBackTouchListener(WebPageLoader owner) {
		this.owner = owner;
	}
	
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    boolean eventHandled = false;
    switch (event.getAction()) {
		  case MotionEvent.ACTION_DOWN:
		    HtmlModeActivity.setLastY(this.owner.owner.activity, (int)event.getRawY());
		    HtmlModeActivity.setTouchDown(this.owner.owner.activity, true);
		    HtmlModeActivity.setMoved(this.owner.owner.activity, false);
		    break;
		
		  case MotionEvent.ACTION_UP:
		    // Only a press that never moved counts as a tap. After a drag, UP just clears the
		    // touch-down flag and returns false.
		    if (!HtmlModeActivity.isMoved(this.owner.owner.activity)) {
		      if (this.owner.owner.activity.webView.canGoBack()) {
		        this.owner.owner.activity.webView.goBack();
		        eventHandled = true;
		      } else {
		        eventHandled = true;
		        new AlertDialog.Builder(this.owner.owner.activity)
		          .setIcon(R.drawable.icon)
		          .setTitle(R.string.alerttitle)
		          .setMessage(R.string.exitdialogmsg)
		          .setPositiveButton(R.string.yes, new ExitDialogListener(HtmlBackTouchListener.this)).setNegativeButton(R.string.no, new ExitCancelListener(HtmlBackTouchListener.this)).show();
		      }
		    } else HtmlModeActivity.setTouchDown(this.owner.owner.activity, false);
		
		    break;
		
		  case MotionEvent.ACTION_MOVE:
		    // dy is the finger's travel since the last recorded raw Y. lastY is updated only when
		    // the button actually moves, so small steps add up until their total exceeds 5 pixels.
		    int dy = (int)event.getRawY() - HtmlModeActivity.getLastY(this.owner.owner.activity);
		
		    int orgleft = v.getLeft();
		    int rootOrgleft = HtmlModeActivity.getHomeButton(this.owner.owner.activity).getLeft();
		    int top = v.getTop() + dy;
		    int orgright = v.getRight();
		    int rootOrgRight = HtmlModeActivity.getHomeButton(this.owner.owner.activity).getRight();
		    int bottom = v.getBottom() + dy;
		
		    if (HtmlModeActivity.isTouchDown(this.owner.owner.activity) && ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5))) {
		      // Keeps the button inside the content area. For example, with a height of 80 and a
		      // content height of 1000, a top of -20 becomes 0..80, and a bottom of 1030 becomes
		      // 920..1000.
		      if (top < 0) {
			      top = 0;
			      bottom = 0 + v.getHeight();
		      }
		
		      if (bottom > HtmlModeActivity.getContentHeight(this.owner.owner.activity)) {
		        bottom = HtmlModeActivity.getContentHeight(this.owner.owner.activity);
		        top = bottom - v.getHeight();
		      }
		
		      v.layout(orgleft, top, orgright, bottom);
		      HtmlModeActivity.getHomeButton(this.owner.owner.activity).layout(rootOrgleft, top, rootOrgRight, bottom);
		      HtmlModeActivity.setLastY(this.owner.owner.activity, (int)event.getRawY());
		      HtmlModeActivity.setMoved(this.owner.owner.activity, true);
		    }else
				break;
    }
    return eventHandled;
  }
}
