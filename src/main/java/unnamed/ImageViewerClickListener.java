/*
 * Click listener that calls toggle on the image viewer activity's controls object each time the
 * view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.ImageViewerActivity;

/**
 * imageviewer的点击事件处理
 */
public final class ImageViewerClickListener implements View.OnClickListener {
	
	private ImageViewerActivity activity;
	
	/**
	 * 构造函数
	 * @param activity ImageViewerActivity
	 */
	public ImageViewerClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
  @Override
  public final void onClick(View v) {
    this.activity.controls.toggle();
  }
}
