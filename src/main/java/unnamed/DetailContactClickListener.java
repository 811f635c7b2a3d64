/*
 * Opens the shop's contact action from the detail page, but only after DisplayUtil.checkLogin
 * passes for the page's activity. Otherwise the click launches nothing here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

public final class DetailContactClickListener implements
        View.OnClickListener {

    private WeShopDetailPageView view;

    public DetailContactClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (DisplayUtil.checkLogin(WeShopDetailPageView.getActivity(view))) {
            ActionLauncher.launch(WeShopDetailPageView.getActivity(view),
                    WeShopDetailPageView.getDetail(view).shop.contactAction, null);
        }
    }
}
