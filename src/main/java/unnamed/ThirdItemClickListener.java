/*
 * Launches the action of the third shop item on the detail page. The detail's item list must hold
 * at least three entries for get(2) to succeed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

public final class ThirdItemClickListener implements View.OnClickListener {

    private WeShopDetailPageView view;

    public ThirdItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view),
                ((ShopItem) WeShopDetailPageView.getDetail(view).items.get(
                        2)).action, null);
    }
}
