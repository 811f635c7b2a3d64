/*
 * Click listener for the image preview dialog. It opens ImageViewerActivity with the dialog's
 * source id in the SourceID extra, then finishes the dialog activity so it is not left under the
 * viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.ImageViewDialogActivity;
import cn.ralrotra.client3373897.ImageViewerActivity;

/**
 * image viewer dialog view的点击listener，跳转到imageviewer
 */
public final class ImageDialogClickListener implements View.OnClickListener {
    
    private ImageViewDialogActivity activity;
    
    /**
     * 构造函数
     * @param activity ImageViewDialogActivity
     */
    public ImageDialogClickListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }
    
  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(this.activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
