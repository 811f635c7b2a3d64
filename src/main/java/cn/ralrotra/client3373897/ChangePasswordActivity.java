/*
 * Shows a ChangePasswordLayout as the only child of BaseActivity's contentLayout, and exposes a
 * Handler created with the activity through a static getter.
 */
package cn.ralrotra.client3373897;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

public class ChangePasswordActivity extends BaseActivity
{
    private Handler handler = new Handler();
    
    public static Handler getHandler(ChangePasswordActivity activity)
    {
        return activity.handler;
    }
    
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        this.contentLayout.removeAllViews();
        this.contentLayout.addView(new ChangePasswordLayout(this, this));
    }
    
}
