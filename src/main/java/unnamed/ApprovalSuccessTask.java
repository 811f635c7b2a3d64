/*
 * Applies a successful approval on the UI thread. It closes the progress dialog, raises the
 * comment's approval count by one, rewrites the row's count text and toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class ApprovalSuccessTask implements Runnable {

    private ApprovalTask owner;
    private ActionMenuData result;

    ApprovalSuccessTask(ApprovalTask owner, ActionMenuData result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(owner.owner.adapter.view).dismiss();

        // The count is raised locally rather than fetched again, so a count of 4 becomes 5.
        owner.owner.comment.approvalCount++;
        // Uses the adapter's format (approval label, a space, then the count) so the row reads the
        // same as after a rebind.
        owner.owner.holder.approvalCountView.setText(
                (owner.owner.adapter.activity.getResources().getString(
                        R.string.comment_approval))
                        + " " + owner.owner.comment.approvalCount);
        Toast.makeText(owner.owner.adapter.view.getContext(),
                result.message,
                Toast.LENGTH_SHORT).show();
    }
}
