/*
 * Touch callback that ignores the event's details and forwards every touch to the activity's
 * onDetailTouch.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3373897.BaseActivity;

public final class TouchListener implements TouchCallback {
    
    private BaseActivity activity;
    
    public TouchListener (BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onTouchEvent (MotionEvent ev) {
        activity.onDetailTouch ();
    }
}
