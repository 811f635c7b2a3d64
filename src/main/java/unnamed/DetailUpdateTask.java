/*
 * Shows the status message of the record returned by a comment post as an error on the detail
 * page. The comment input and the comment list are left as they are.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

final class DetailUpdateTask implements Runnable {

    private DetailCommentPostTask owner;
    private DetailRecord item;

    DetailUpdateTask(DetailCommentPostTask owner, DetailRecord item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showError(owner.parent.view, WeShopDetailPageView.getActivity(owner.parent.view),
                item.status.message);
    }
}
