package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterHideTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, so the loading view is hidden and takes no layout space.
        WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(8);
    }
}
