package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.component.FrameTextView;
import cn.ralrotra.client3373897.component.ModulePageLayout;

/**
 * 文本单元
 * 继承自 LinearLayout，应用模块配置和宽度调整，支持选择状态
 * 可根据网格列数动态计算宽度，并应用对齐方式
 */
public final class TextCell extends LinearLayout {
  public FrameTextView textView;          // 文本视图

  /**
   * 构造函数，初始化文本单元
   * 应用指定的模块配置，设置对齐、颜色和宽度
   *
   * @param layout 模块页面布局引用
   * @param context Activity 上下文
   * @param config 模块配置对象，包含列数、样式和对齐方式
   * @param isSelected 是否选择状态，影响文本颜色和配置状态索引
   */
  public TextCell(ModulePageLayout layout, Context context, ModuleConfig config, boolean isSelected) {
    super(context);
    inflate(context, R.layout.cell_frame_text, this);
    // The width below is derived from the content width; for example, 720 with 3 columns gives
    // (720 - 20) / 3 - 3 = 230 px.
    textView = (FrameTextView) findViewById(R.id.frame_text_1);
    
    // 如果网格列数大于 0 且样式大于 1，则根据列数动态计算宽度
    if(config.columns > 0 && config.style > 1) {
      // 计算宽度：(内容宽度 - 间距) / 列数 - 边界调整
      textView.getLayoutParams().width = (ModulePageLayout.getContentWidth(layout) - 20) / config.columns - 3;
      // 样式 3 强制单行显示
      if(config.style == 3) {
        textView.setSingleLine(true);
      }
    }
    // 根据选择状态应用配置（1 为选择状态，2 为未选择状态）
    textView.applyConfig(config, isSelected ? 1 : 2, ModulePageLayout.getColorScheme(layout));
    // These colours are set after applyConfig, so they take precedence over any text colour it
    // applies.
    if (isSelected)
      textView.setTextColor(config.secondaryTextColor);
    else
      textView.setTextColor(config.primaryTextColor);
    // Size and padding are fixed after the config is applied; setPadding takes raw pixels, not dp.
    textView.setTextSize(15.0F);
    textView.setPadding(10, 10, 10, 10);
    // Alignment values other than 1 to 3 keep the gravity the layout defines.
    switch (config.alignment) {
      case 1:
        // 居中对齐
        textView.setGravity(Gravity.CENTER);
        break;
      case 2:
        // 左对齐
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        break;
      case 3:
        // 右对齐
        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }
  }
}
