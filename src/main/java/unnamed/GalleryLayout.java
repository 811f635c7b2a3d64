/*
 * Builds a gallery cell from cell_module_gallery, with the dot indicator shown and the info
 * container hidden. At construction it adds one entry to each of the page layout's selected and
 * visible flag lists and keeps the entry's position in index. GalleryTouchListener then sets and
 * clears that selected entry while the gallery is being touched. selectPage only moves the dot
 * indicator.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3373897.component.ModulePageLayout;
import cn.ralrotra.client3373897.component.MyGallery;
import cn.ralrotra.client3373897.component.PointPageView;

/**
 * 图库布局，用于显示可滑动的图像集合
 * 继承自 LinearLayout，包含 MyGallery 和点指示器
 */
public final class GalleryLayout extends LinearLayout {
  /**
   * Read by GalleryTouchListener to reach the shared flag lists.
   */
  final ModulePageLayout layout;          // 模块页面布局引用
  public MyGallery gallery;               // 图库组件，显示可滑动的图像列表
  private RelativeLayout infoLayout;      // 信息视图（设为隐藏）
  public PointPageView pointView;         // 点指示器，显示当前页面位置
  /**
   * Computed as the selected list's size minus one right after the add, so the third gallery built
   * gets index 2. This holds only while earlier entries are not removed or reordered.
   */
  int index;                              // 此图库在选择标志列表中的索引
  boolean enabled = true;                 // 图库启用状态

  /**
   * 构造函数，初始化图库布局
   * 创建一个包含图库和点指示器的框架
   *
   * @param layout 模块页面布局引用
   * @param context Activity 上下文
   */
  public GalleryLayout(ModulePageLayout layout, Context context) {
    super(context);
    this.layout = layout;
    inflate(context, R.layout.cell_module_gallery, this);
    gallery = (MyGallery) findViewById(R.id.gallery1);
    infoLayout = (RelativeLayout) findViewById(R.id.gallery_info_container);
    pointView = (PointPageView) findViewById(R.id.gallery_ponit);
    pointView.setVisibility(View.VISIBLE);
    infoLayout.setVisibility(View.GONE);

    gallery.setSpacing(-1);
    // 在选择标志列表中为此图库添加条目（初始为未选择）
    ModulePageLayout.getSelectedFlags(layout).add(false);
    // 在可见标志列表中为此图库添加条目（初始为可见）
    ModulePageLayout.getVisibleFlags(layout).add(true);
    // 记录此图库在标志列表中的索引
    index = ModulePageLayout.getSelectedFlags(layout).size() - 1;
    // The listener reads layout and index from this object each time a touch arrives.
    gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
  }

  /**
   * 选择指定的页面，更新点指示器
   *
   * @param index 页面索引
   */
  public final void selectPage(int index) {
    pointView.setPageIndex(index);
  }
}
