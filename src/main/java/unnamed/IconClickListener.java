package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.HtmlModeActivity;

/**
 * web模式中宣传广告图标点击事件
 */
final class IconClickListener implements View.OnClickListener {
	
	private IconLoadTask task;
	
	/**
	 * 构造函数
	 * @param task 加载ActionIcon线程
	 */
	IconClickListener(IconLoadTask task) {
		this.task = task;
	}

  @Override
  public final void onClick(View v) {
    // With no items a click does nothing; otherwise it opens the first item, cancels the pending
    // hide-tip task and hides the root layout.
    if (this.task.items.size() > 0) {
      ActionLauncher.launch(this.task.activity, (ActionItem)this.task.items.get(0), null);
      this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideTipTask(this.task.activity));
      HtmlModeActivity.getRootLayout(this.task.activity).setVisibility(View.GONE);
    }
  }
}
