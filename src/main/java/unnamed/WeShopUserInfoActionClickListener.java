/*
 * Handles a click on the user-info view. It records action type 241 on that view, then hands an
 * ActionItem of that type to ActionLauncher for the view's activity, with no third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopUserInfoActionClickListener implements View.OnClickListener {

    private WeShopUserInfoView userInfoView;

    public WeShopUserInfoActionClickListener(WeShopUserInfoView view) {
        userInfoView = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = 241;
        WeShopUserInfoView.setActionType(userInfoView, 241);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), item, null);
    }
}
