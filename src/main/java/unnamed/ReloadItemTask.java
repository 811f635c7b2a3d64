/*
 * Asks ApiClient, off the UI thread, for an image address sized to the screen, then loads that
 * address into the activity's WebView on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3373897.ImageViewerActivity;

/**
 * 加载大图：按屏幕大小向服务器取图片地址并在WebView中显示
 */
public final class ReloadItemTask extends AsyncTask {

	private ImageViewerActivity activity;
	private String sourceId;

	/**
	 * 构造函数
	 * @param activity ImageViewerActivity
	 * @param sourceId 图片的SourceID
	 */
	public ReloadItemTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The width and height are the current orientation's pixels, so a rotated screen asks for
		// an image of another shape.
		return ApiClient.getImageUrl(activity, sourceId, activity.getResources().getDisplayMetrics().widthPixels,
				activity.getResources().getDisplayMetrics().heightPixels);
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.webView.loadUrl((String) result);
	}
}
