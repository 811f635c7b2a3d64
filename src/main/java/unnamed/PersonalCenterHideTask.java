/*
 * Runnable that hides the personal center's loading view by setting it to GONE; since it touches a
 * view, it must run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterHideTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
    }
}
