/*
 * Runs on the scheduler each second and only posts a ProgressUpdater to the activity's handler, so
 * the view updates happen on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client3373897.MediaPlayerActivity;

/**
 * 播放进度Ticker
 */
final class ProgressTicker implements Runnable {
	
	final PreparedListener owner;
	
	ProgressTicker(PreparedListener owner) {
		this.owner = owner;
	}
	
  @Override
  public final void run() {
    MediaPlayerActivity.getHandler(owner.activity).post(new ProgressUpdater(this));
  }
}
