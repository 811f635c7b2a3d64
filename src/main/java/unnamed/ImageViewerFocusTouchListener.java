/*
 * Touch listener for the image viewer. It reports every touch to the activity's controls through
 * onTouched and, on press or release, gives the view focus if it lacks it. It never consumes the
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3373897.ImageViewerActivity;

/**
 * 图片列表页面的点击触屏事件处理
 *
 */
public final class ImageViewerFocusTouchListener implements View.OnTouchListener {

	private ImageViewerActivity activity;
	
	/**
	 * 构造函数
	 * @param activity ImageViewer
	 */
	public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    this.activity.controls.onTouched();
    
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
        if (!v.hasFocus()) {
            v.requestFocus();
        }
        break;
    }
    return false;
  }
}
