/*
 * Dialog button handler whose only action is to dismiss the dialog it receives; the submit view
 * argument is never stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.WeShopOrderSubmitView;

public final class OrderSubmitDismissListener implements DialogInterface.OnClickListener {
    public OrderSubmitDismissListener(WeShopOrderSubmitView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
