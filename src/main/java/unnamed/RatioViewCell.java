package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.component.ModulePageLayout;

/**
 * 比例视图单元
 * 继承自 LinearLayout，按内容宽度设置视图尺寸（高度为宽度的 5/8）
 */
public final class RatioViewCell extends LinearLayout {
  public View view;                       // 加载的布局视图

  /**
   * 构造函数，初始化比例视图单元
   * 根据布局名称加载 XML 布局，并把高度设为宽度的 5/8
   *
   * @param layout 模块页面布局引用，用于访问宽度计算
   * @param context Activity 上下文
   * @param path 布局名称
   */
  public RatioViewCell(ModulePageLayout layout, Context context, String path) {
    super(context);
    // View.inflate with a root returns the root, so view is this cell itself and the params below
    // size the whole cell.
    view = View.inflate(context, DisplayUtil.getLayoutId(context, path), this);
    // For example, a content width of 720 px gives a height of 720 * 5 / 8 = 450; integer division
    // truncates.
    LayoutParams lp = new LayoutParams(ModulePageLayout.getContentWidth(layout),
        ModulePageLayout.getContentWidth(layout) * 5 / 8);
    view.setLayoutParams(lp);
  }
}
