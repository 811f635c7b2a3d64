/*
 * Opens the dialer with the shop's phone number when clicked; an empty number does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3373897.view.WeShopAroundDetailView;

public final class ShopPhoneDialListener implements View.OnClickListener {

    private WeShopAroundDetailView view;
    private ShopInfo info;
    public ShopPhoneDialListener(WeShopAroundDetailView v, ShopInfo i) {
        view = v;
        info = i;
    }
    
    @Override
    public final void onClick (View v) {    
        if (!info.phone.equals("")) {
            // ACTION_DIAL only fills in the number, so the user still has to start the call; the
            // number is appended to "tel:" unchanged.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.phone));
            // FLAG_ACTIVITY_NEW_TASK starts the dialer in a new task.
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(view).startActivity(callIntent);
        }
    }
}
