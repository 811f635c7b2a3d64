/*
 * Shows a ChangeUsernameLayout as the only child of BaseActivity's contentLayout, and exposes a
 * Handler created with the activity through a static getter.
 */
package cn.ralrotra.client3373897;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameLayout;

public class ChangeUsernameActivity extends BaseActivity
{
	private Handler handler = new Handler();
	
	public static Handler getHandler(ChangeUsernameActivity activity)
	{
		return activity.handler;
	}
	
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        contentLayout.removeAllViews();
        contentLayout.addView(new ChangeUsernameLayout(this, this));
    }
}
