/*
 * Launches the action of the second shop item on the detail page. The detail's item list must hold
 * at least two entries for get(1) to succeed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

public final class SecondItemClickListener implements View.OnClickListener {

    private WeShopDetailPageView view;

    public SecondItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view),
                ((ShopItem) WeShopDetailPageView.getDetail(view).items.get(
                        1)).action, null);
    }
}
