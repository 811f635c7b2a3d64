/*
 * Opens OptionListActivity from the user-info view's activity. It flags the screen as extended and
 * as reached from user info, and passes the view's hide-account setting along as a boolean.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.OptionListActivity;
import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopUserInfoOptionClickListener implements View.OnClickListener {

    private WeShopUserInfoView userInfoView;

    public WeShopUserInfoOptionClickListener(WeShopUserInfoView view) {
        userInfoView = view;
    }

    @Override
    public final void onClick(View view) {
        // The result comes back to the view's activity under request code 60234.
        Intent intent = new Intent(WeShopUserInfoView.getActivity(userInfoView), OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // Only "1" and "0" add the HideAccount extra; any other value leaves the key out of the
        // intent entirely.
        if (WeShopUserInfoView.getHideAccount(userInfoView).equals("1")) {
            intent.putExtra("HideAccount", true);
        } else if (WeShopUserInfoView.getHideAccount(userInfoView).equals("0")) {
            intent.putExtra("HideAccount", false);
        }
        WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(intent, 60234);
    }
}
