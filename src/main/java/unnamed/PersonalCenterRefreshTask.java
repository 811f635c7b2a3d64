/*
 * Runnable wrapper that calls the personal center view's refresh, so a handler or thread can
 * schedule it.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.refresh(this.view);
    }
}
