package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.component.FrameImageView;
import cn.ralrotra.client3373897.component.ModulePageLayout;

/**
 * 框架图像单元
 * 继承自 LinearLayout，包含单个 FrameImageView
 */
public final class FrameImageCell extends LinearLayout {
  public FrameImageView image;            // 图像查看器

  /**
   * 构造函数，初始化图像单元
   *
   * @param layout 模块页面布局引用
   * @param context Activity 上下文
   */
  public FrameImageCell(ModulePageLayout layout, Context context) {
    super(context);
    // Inflates cell_frame_image with this cell as the root, so the lookup below searches inside
    // this cell.
    inflate(context, R.layout.cell_frame_image, this);
    image = (FrameImageView) findViewById(R.id.frame_img_1);
  }
}
