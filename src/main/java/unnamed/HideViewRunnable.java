/*
 * Runnable that sets the given activity's hint view to GONE when run, so the hiding can be posted
 * or scheduled.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.BaseActivity;

public final class HideViewRunnable implements Runnable {
    
    private BaseActivity activity;
    
    public HideViewRunnable (BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run () {
        activity.hintView.setVisibility (View.GONE);
    }
}
