/*
 * Lets the user seek in MediaPlayerActivity's player by dragging the seek bar; the start and stop
 * of tracking need no action.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3373897.MediaPlayerActivity;

public final class MediaSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;
	
    public MediaSeekListener(MediaPlayerActivity activity) 
    {
    	this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) 
    {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) 
    {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
    {
        // Only user drags seek, so progress set from code does not move playback.
        if (fromUser) 
        {
        	// Progress maps as a fraction of the bar's max onto the duration, e.g. 50 of 100 on a
        	// 200000 ms track seeks to 100000 ms.
        	MediaPlayerActivity.getPlayer(activity).seekTo((int) ((1.0D * progress / seekBar.getMax()) * MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }
}
