/*
 * Wraps WeShopShopHomeView.loadData so that the shop home load can run on a thread or be posted to
 * a handler.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopShopHomeView;

public final class ShopHomeListRunnable implements Runnable {
	private WeShopShopHomeView view;

	public ShopHomeListRunnable(WeShopShopHomeView view) {
		this.view=view;
	}

	@Override
	public void run() {
		WeShopShopHomeView.loadData(view);
	}
}
