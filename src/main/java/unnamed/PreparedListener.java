/*
 * Runs once the MediaPlayer is prepared. It hides the loading view, shows the time view, sets the
 * title text and starts playback. It then schedules a ProgressTicker on the activity's scheduler
 * every second after a one-second delay, which drives the on-screen progress.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3373897.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * 播放开始事件处理
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
	
	final MediaPlayerActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 视频播放Activity
	 */
	public PreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
  @Override
  public final void onPrepared(MediaPlayer mp) {
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
    MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);

    MediaPlayerActivity.getTitleView(this.activity).setText("film");
    mp.start();
    MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTicker(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}
