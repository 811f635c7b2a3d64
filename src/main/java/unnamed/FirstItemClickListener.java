/*
 * Launches the action of the first shop item on the detail page. The detail's item list must hold
 * at least one entry for get(0) to succeed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

public final class FirstItemClickListener implements View.OnClickListener {

    private WeShopDetailPageView view;

    public FirstItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view),
                ((ShopItem) WeShopDetailPageView.getDetail(view).items.get(
                        0)).action, null);
    }
}
