/*
 * Runs off the UI thread to set up web mode. It posts WebPageLoader to the activity's handler, and
 * if there is no advert it posts the task that hides the tip layer. With an advert, it posts the
 * icon load, waits on the activity's ready latch, and posts the hide task three seconds later.
 */
package unnamed;

import android.widget.ImageView;

import cn.ralrotra.client3373897.HtmlModeActivity;
import cn.ralrotra.client3373897.R;

/**
 * web模式后台加载线程：在UI线程中设置并加载WebView；有广告时先显示广告图标，
 * 等图标加载完后再淡出提示层
 */
public final class HtmlLoadTask implements Runnable {

	final HtmlModeActivity activity;

	/**
	 * 构造函数
	 * @param activity web页面
	 */
	public HtmlLoadTask(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.handler.post(new WebPageLoader(this));
		if (activity.advInfo == null) {
			activity.handler.post(HtmlModeActivity.getHideTipTask(activity));
			return;
		}
		// AsyncTask只能在UI线程中启动
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.htmlicon), activity.advInfo.items)
						.execute(new String[] { ApiClient.getImageUrl(activity, activity.advInfo.imageUrl, 200, 100) });
			}
		});
		try {
			// This blocks the background thread, not the UI thread, until the latch is counted
			// down; an interrupt ends the wait early.
			HtmlModeActivity.getReadyLatch().await();
		} catch (InterruptedException e) {
		}
		// 图标显示3秒后隐藏提示层，点击图标时取消
		activity.handler.postDelayed(HtmlModeActivity.getHideTipTask(activity), 3000L);
	}
}
