/*
 * Touch listener that calls handleTouch on the BaseActivity for every touch event on the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3373897.BaseActivity;

public final class BaseActivityTouchListener implements android.view.View.OnTouchListener {
	private BaseActivity activity;
	
    public BaseActivityTouchListener(BaseActivity activity) 
    {
    	this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) 
    {
    	activity.handleTouch();
    	// Returning false leaves the event unconsumed, so the view still handles clicks and
    	// scrolling as usual.
    	return false;
    }
}
