package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3373897.MediaPlayerActivity;

public final class MediaSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;
	
    public MediaSeekListener(MediaPlayerActivity mediaplayeractivity) 
    {
    	this.activity = mediaplayeractivity;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) 
    {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) 
    {
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int i, boolean fromUser) 
    {
        if (fromUser) 
        {
        	MediaPlayerActivity.getPlayer(activity).seekTo((int) ((1.0D * i / (double) seekbar.getMax()) * (double) MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekbar.setProgress(i);
        }
    }
}
