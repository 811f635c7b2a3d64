/*
 * Hide callback that reloads the list view, passing it its own BaseActivity, each time onHide is
 * called.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListView;

public final class ListRedrawCallback implements HideCallback {

    private CListView listView;

    public ListRedrawCallback(CListView cListView) {
        this.listView = cListView;
    }

    @Override
    public final void onHide() {
        CListView.reload(this.listView, CListView.getBaseActivity(this.listView));
    }
}
