/*
 * Dialog button handler that only dismisses the dialog. The list view passed to the constructor is
 * neither kept nor used.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

public final class CommentDialogDismissListener implements
        DialogInterface.OnClickListener {

    public CommentDialogDismissListener(
            WeShopCommentListView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
