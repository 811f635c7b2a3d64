/*
 * Touch listener that reports each touch event to the image viewer's controls through onTouched.
 * It returns false, so the view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3373897.ImageViewerActivity;

/**
 * 图片列表页面的点击触屏事件处理
 *
 */
public final class ImageViewerTouchListener implements View.OnTouchListener {

	private ImageViewerActivity activity;
	
	/**
	 * 构造函数
	 * @param activity ImageViewer
	 */
	public ImageViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
		this.activity.controls.onTouched();
    return false;
  }
}
