/*
 * Closes the comment list's progress dialog after the approval request threw an exception, and
 * shows no message.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class ApprovalErrorTask implements Runnable {

    private ApprovalTask owner;

    ApprovalErrorTask(ApprovalTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(owner.owner.adapter.view).dismiss();
    }
}
