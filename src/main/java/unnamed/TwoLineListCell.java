package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.component.ModulePageLayout;
import cn.ralrotra.client3373897.component.MyListView;

/**
 * 列表视图单元，与 ListViewCell 加载相同的布局
 * 继承自 LinearLayout，提供主列表的容器
 */
public final class TwoLineListCell extends LinearLayout {
  public MyListView list;                 // 主列表视图，显示项目列表

  /**
   * 构造函数，初始化列表视图单元
   * 创建一个包含 MyListView 的框架
   *
   * @param layout 模块页面布局引用
   * @param context Activity 上下文
   */
  public TwoLineListCell(ModulePageLayout layout, Context context) {
    super(context);
    inflate(context, R.layout.cell_list_view, this);
    // Uses the same cell_list_view layout and list1 id as ListViewCell, so a change to that layout
    // affects both.
    list = (MyListView) findViewById(R.id.list1);
  }
}
