/*
 * Ends web mode by finishing the activity that owns the loader.
 */
package unnamed;

import android.view.View;

/**
 * web模式工具栏关闭键：关闭web模式
 */
final class WebCloseClickListener implements View.OnClickListener {

	final WebPageLoader loader;

	WebCloseClickListener(WebPageLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void onClick(View v) {
		loader.owner.activity.finish();
	}
}
