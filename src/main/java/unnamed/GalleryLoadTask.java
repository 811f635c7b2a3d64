/*
 * Loads one page of the gallery listing on a worker thread. It marks the view as loading, fetches
 * the page for the current action item, page index and query parameter, and stores the result as
 * the view's page data. A failed status posts GalleryLoadFailTask and success calls onPageLoaded.
 * A thrown exception dismisses the dialog, clears the loading flag and posts
 * GalleryLoadErrorHandler.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {
    final CListGalleryView galleryView;

    public GalleryLoadTask(CListGalleryView cListGalleryView) {
        this.galleryView = cListGalleryView;
    }

    @Override
    public final void run() {
        CListGalleryView.setLoading(this.galleryView, true);
        try {
            CListGalleryView.setPageData(this.galleryView, ApiClient.loadList(CListGalleryView.getBaseActivity(this.galleryView), CListGalleryView.getActionItem(this.galleryView), "", CListGalleryView.getPageIndex(this.galleryView), 0, CListGalleryView.getQueryParam(this.galleryView)));
            CListGalleryView.setInitialLoad(this.galleryView, false);
            // The loading dialog must already be set on the view; it is dismissed here whether or
            // not the status succeeded.
            CListGalleryView.getLoadingDialog(this.galleryView).dismiss();
            if (!CListGalleryView.getPageData(this.galleryView).status.success) {
                ActionMenuData menuData = CListGalleryView.getPageData(this.galleryView).status;
                String message = CListGalleryView.getPageData(this.galleryView).status.message;
                this.galleryView.handler.post(new GalleryLoadFailTask(this, menuData, message));
            } else {
                CListGalleryView.onPageLoaded(this.galleryView);
            }
        } catch (Exception e) {
            CListGalleryView.getLoadingDialog(this.galleryView).dismiss();
            CListGalleryView.setLoading(this.galleryView, false);
            this.galleryView.handler.post(new GalleryLoadErrorHandler(this, e));
        }
    }
}
