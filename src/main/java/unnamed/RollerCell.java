package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.component.ModulePageLayout;
import cn.ralrotra.client3373897.component.MyRoller;

/**
 * 滚动视图单元，用于容纳 MyRoller 组件
 * 继承自 LinearLayout
 */
public final class RollerCell extends LinearLayout {
  public MyRoller roller;                 // 滚动视图

  /**
   * 构造函数，初始化滚动视图单元
   * 创建一个包含 MyRoller 的框架
   *
   * @param layout 模块页面布局引用
   * @param context Activity 上下文
   */
  public RollerCell(ModulePageLayout layout, Context context) {
    super(context);
    inflate(context, R.layout.cell_roller, this);
    // roller1 must be a MyRoller in cell_roller; otherwise the cast throws when the cell is built.
    roller = (MyRoller) findViewById(R.id.roller1);
  }
}
