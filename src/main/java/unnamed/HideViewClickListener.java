/*
 * Click handler that sets the given activity's hint view to GONE, so the hint stops taking layout
 * space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {
    
    private BaseActivity activity;
    
    public HideViewClickListener (BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick (View v) {
        activity.hintView.setVisibility (View.GONE);
    }
}
