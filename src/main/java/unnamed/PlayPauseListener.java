/*
 * Click listener for the media player's play/pause button. If the player is playing, it pauses it
 * and shows the play image; otherwise it starts it and shows the pause image. The icon therefore
 * shows the action the next click will take.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.MediaPlayerActivity;
import cn.ralrotra.client3373897.R;

/**
 * 处理播放器播放/暂停按钮响应
 */
public final class PlayPauseListener implements View.OnClickListener {

	private MediaPlayerActivity activity;
	
	public PlayPauseListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
  @Override
  public final void onClick(View v) {
    if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.playfocused);
      MediaPlayerActivity.getPlayer(this.activity).pause();
    } else {
      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.pausefocused);
      MediaPlayerActivity.getPlayer(this.activity).start();
    }
  }
}
