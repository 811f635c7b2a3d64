/*
 * Callback whose refresh hands the list view's current page data to its BaseActivity again through
 * applyPageData, without loading anything.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListView;

public final class ListRefreshCallback implements ActionCallback {

    private CListView listView;

    public ListRefreshCallback(CListView cListView) {
        this.listView = cListView;
    }

    @Override
    public final void refresh() {
        CListView.getBaseActivity(this.listView).applyPageData(CListView.getPageData(this.listView));
    }
}
