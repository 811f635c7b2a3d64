package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.component.FrameTextView;
import cn.ralrotra.client3373897.component.ModulePageLayout;

/**
 * 文本单元简化版
 * 继承自 LinearLayout，包含一个 FrameTextView，不进行任何配置应用
 */
public final class TextCellSimple extends LinearLayout {
  public FrameTextView textView;          // 文本视图

  /**
   * 构造函数，初始化简化文本单元
   * 加载文本单元布局，不进行配置应用
   *
   * @param layout 模块页面布局引用
   * @param context Activity 上下文
   */
  public TextCellSimple(ModulePageLayout layout, Context context) {
    super(context);
    // Uses the same cell_frame_text layout as TextCell but leaves size, colour, padding and
    // gravity as the layout defines them.
    inflate(context, R.layout.cell_frame_text, this);
    textView = (FrameTextView) findViewById(R.id.frame_text_1);
  }
}
