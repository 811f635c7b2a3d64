/*
 * Hide callback that reloads the gallery view through CListGalleryView.reload each time onHide is
 * called.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListGalleryView;

public final class GalleryRedrawTask implements HideCallback {
    private CListGalleryView galleryView;

    public GalleryRedrawTask(CListGalleryView cListGalleryView) {
        this.galleryView = cListGalleryView;
    }

    @Override
    public final void onHide() {
        CListGalleryView.reload(this.galleryView);
    }
}
