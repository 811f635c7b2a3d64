/*
 * Callback whose refresh hands the gallery view's current page data to its BaseActivity again
 * through applyPageData, without loading anything.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListGalleryView;

public final class GalleryDataRefresher implements ActionCallback {
    private CListGalleryView galleryView;

    public GalleryDataRefresher(CListGalleryView cListGalleryView) {
        this.galleryView = cListGalleryView;
    }

    @Override
    public final void refresh() {
        CListGalleryView.getBaseActivity(this.galleryView).applyPageData(CListGalleryView.getPageData(this.galleryView));
    }
}
