/*
 * Opens a homepage by launching action type 200009 with the shop's contact uid, giving
 * "&hpUid=123" when contactUid is 123. No login check is made.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

public final class HomepageHandleClickListener implements View.OnClickListener {

    private WeShopDetailPageView view;

    public HomepageHandleClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionType = 200009;
        item.actionParam = "&hpUid="
                + WeShopDetailPageView.getDetail(view).shop.contactUid;
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), item, null);
    }
}
