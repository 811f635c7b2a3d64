/*
 * Inflates cell_input into this LinearLayout and exposes its edit field and label as public fields
 * for the caller to fill. The layout argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.component.ModulePageLayout;

/**
 * 输入单元
 * 继承自 LinearLayout，包含一个标签和一个编辑文本框
 */
public final class InputCell extends LinearLayout {
  public EditText editText;               // 编辑文本框，用于文本输入
  public TextView label;                  // 标签文本

  /**
   * 构造函数，初始化输入单元
   * 创建一个包含编辑文本框和标签的框架
   *
   * @param layout 模块页面布局引用
   * @param context Activity 上下文
   */
  public InputCell(ModulePageLayout layout, Context context) {
    super(context);
    inflate(context, R.layout.cell_input, this);
    // These lookups work only after inflate has attached the children to this view.
    editText = (EditText) findViewById(R.id.edit);
    label = (TextView) findViewById(R.id.lab);
  }
}
