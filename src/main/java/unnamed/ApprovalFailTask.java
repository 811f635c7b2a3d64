/*
 * Runs when the server rejects an approval. It closes the comment list's progress dialog and shows
 * the server's message as a short toast, leaving the approval count unchanged.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class ApprovalFailTask implements Runnable {

    private ApprovalTask owner;
    private ActionMenuData result;

    ApprovalFailTask(ApprovalTask owner, ActionMenuData result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(owner.owner.adapter.view).dismiss();

        // The text is the message parsed from the response's StatusInfo object.
        Toast.makeText(owner.owner.adapter.view.getContext(),
                result.message,
                Toast.LENGTH_SHORT).show();
    }
}
