package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.component.FrameTextView;
import cn.ralrotra.client3373897.component.ModulePageLayout;

/**
 * 纯文本单元
 * 继承自 LinearLayout，包含一个 FrameTextView，不进行配置应用
 */
public final class TextCellPlain extends LinearLayout {
  public FrameTextView textView;          // 文本视图

  /**
   * 构造函数，初始化纯文本单元
   * 加载文本单元布局，不进行配置应用
   *
   * @param layout 模块页面布局引用
   * @param context Activity 上下文
   */
  public TextCellPlain(ModulePageLayout layout, Context context) {
    super(context);
    // Inflates cell_frame_text and only looks up frame_text_1, with no config applied, matching
    // TextCellSimple.
    inflate(context, R.layout.cell_frame_text, this);
    textView = (FrameTextView) findViewById(R.id.frame_text_1);
  }
}
