/*
 * Click listener bound to one position: each click asks the BaseActivity to select that item,
 * passing true as the second argument, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.BaseActivity;

public final class ActivityIndexClickListener implements android.view.View.OnClickListener {
	private BaseActivity activity;
	private int position;
	
    public ActivityIndexClickListener(BaseActivity activity, int position) 
    {
    	this.activity = activity;
    	this.position = position;
    }

    @Override
    public final void onClick(View view) 
    {
    	activity.selectItem(position, true);
    }
}
