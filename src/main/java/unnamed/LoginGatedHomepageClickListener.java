/*
 * Launches the shop's contactAction only after DisplayUtil.checkLogin passes for the page's
 * activity. Without a login, nothing is launched from here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

public final class LoginGatedHomepageClickListener implements
        View.OnClickListener {

    private WeShopDetailPageView view;

    public LoginGatedHomepageClickListener(WeShopDetailPageView view) {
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
