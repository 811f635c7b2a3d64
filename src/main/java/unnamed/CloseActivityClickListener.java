/*
 * Click listener that closes the MediaPlayerActivity it was built with by calling finish, whatever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.MediaPlayerActivity;

public final class CloseActivityClickListener implements android.view.View.OnClickListener {
	private MediaPlayerActivity activity;
	
    public CloseActivityClickListener(MediaPlayerActivity mediaplayeractivity) 
    {
    	activity = mediaplayeractivity;
    }

    @Override
    public final void onClick(View view) 
    {
        activity.finish();
    }
}
