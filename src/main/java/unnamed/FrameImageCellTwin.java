package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.component.FrameImageView;
import cn.ralrotra.client3373897.component.ModulePageLayout;

/**
 * 框架图像单元，与 FrameImageCell 加载相同的布局
 * 继承自 LinearLayout，包含单个 FrameImageView
 */
public final class FrameImageCellTwin extends LinearLayout {
  public FrameImageView image;            // 图像查看器

  /**
   * 构造函数，初始化图像单元
   *
   * @param layout 模块页面布局引用
   * @param context Activity 上下文
   */
  public FrameImageCellTwin(ModulePageLayout layout, Context context) {
    super(context);
    inflate(context, R.layout.cell_frame_image, this);
    // Loads the same cell_frame_image layout as FrameImageCell; frame_img_1 must be a
    // FrameImageView there or the cast throws.
    image = (FrameImageView) findViewById(R.id.frame_img_1);
  }
}
