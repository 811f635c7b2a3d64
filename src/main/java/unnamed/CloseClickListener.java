/*
 * Click listener for the close button of the full-size image viewer. Any click finishes the
 * ImageViewerActivity it was built with, which closes that screen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.ImageViewerActivity;

/**
 * view大图，关闭按钮listener
 */
public final class CloseClickListener implements View.OnClickListener {
	
	private ImageViewerActivity activity;
	
	/**
	 * 构造函数
	 * @param activity ImageViewerActivity
	 */
	public CloseClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
  @Override
  public final void onClick(View v) {
    this.activity.finish();
  }
}
