/*
 * Handles a click on the user-info view. It records action type 232 on that view, then builds an
 * ActionItem with the same type and the parameter FilterType=3, and runs a MyOrderTask with it for
 * the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopFilterType3ClickListener implements View.OnClickListener {

    private WeShopUserInfoView userInfoView;

    public WeShopFilterType3ClickListener(WeShopUserInfoView view) {
        userInfoView = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = 232;
        WeShopUserInfoView.setActionType(userInfoView, 232);
        item.actionParam = "FilterType=3";
        new MyOrderTask(WeShopUserInfoView.getActivity(userInfoView), item, 1, null, null, null).execute();
    }
}
