package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3373897.component.ModulePageLayout;

/**
 * 图库触摸监听器，在图库被触摸时设置选择标志，抬起时清除
 */
final class GalleryTouchListener implements View.OnTouchListener {
  private GalleryLayout owner;            // 图库布局所有者引用

  /**
   * 构造函数，初始化图库触摸监听器
   *
   * @param gl 图库布局引用
   * @param layout 模块页面布局引用
   */
  GalleryTouchListener(GalleryLayout gl, ModulePageLayout layout) {
    owner = gl;
  }

  /**
   * 处理触摸事件，设置和清除选择标志
   * ACTION_DOWN 和 ACTION_MOVE 时标记为选择，ACTION_UP 或 ACTION_CANCEL 时清除标记
   *
   * @param v 触摸视图
   * @param event 触摸事件
   * @return false，不消费事件
   */
  @Override
  public final boolean onTouch(final View v, MotionEvent event) {
    // DOWN and MOVE set this gallery's flag and UP or CANCEL clears it; other actions leave the
    // flag unchanged.
    if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
      ModulePageLayout.getSelectedFlags(owner.layout).set(owner.index, true);
    else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
      ModulePageLayout.getSelectedFlags(owner.layout).set(owner.index, false);
    // Returning false lets the gallery still receive and handle the touch itself.
    return false;
  }
}
