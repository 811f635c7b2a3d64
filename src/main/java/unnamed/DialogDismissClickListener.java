/*
 * Click listener that closes the dialog it was given whenever the clicked view is tapped; the
 * submit view argument is never stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3373897.view.WeShopOrderSubmitView;

public final class DialogDismissClickListener implements View.OnClickListener {
    private Dialog dialog;

    public DialogDismissClickListener(WeShopOrderSubmitView view, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
