/*
 * Updates the player's time text and progress bar while playback is running. When the player is
 * paused or stopped, both are left unchanged.
 */
package unnamed;

import cn.ralrotra.client3373897.MediaPlayerActivity;

/**
 * 播放进度更新处理器
 */
final class ProgressUpdater implements Runnable {
	
	private ProgressTicker ticker;
	
	/**
	 * 构造函数
	 * @param ticker Ticker线程
	 */
	ProgressUpdater(ProgressTicker ticker) {
		this.ticker = ticker;
	}
		
  @Override
  public final void run() {
    if (MediaPlayerActivity.getPlayer(ticker.owner.activity).isPlaying()) {
      float currentPosition = MediaPlayerActivity.getPlayer(ticker.owner.activity).getCurrentPosition();
      int duration = MediaPlayerActivity.getPlayer(ticker.owner.activity).getDuration();
      MediaPlayerActivity.getTimeView(ticker.owner.activity).setText(MediaPlayerActivity.formatTime((int)currentPosition) + " / " + MediaPlayerActivity.formatTime(duration));
      // currentPosition is a float so the ratio is not truncated to zero. For example, at 30000 ms
      // of 120000 ms with a max of 100, the bar is set to 25.
      MediaPlayerActivity.getProgressBar(ticker.owner.activity).setProgress((int)(currentPosition / duration * MediaPlayerActivity.getProgressBar(ticker.owner.activity).getMax()));
    }
  }
}
