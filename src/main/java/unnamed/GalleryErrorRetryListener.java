/*
 * Retry button of the load-error dialog: it shows the gallery's existing loading dialog again and
 * runs the view's load task on a new thread, which dismisses that dialog when it finishes.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.CListGalleryView;

final class GalleryErrorRetryListener implements DialogInterface.OnClickListener {

    private GalleryLoadErrorHandler errorHandler;

    GalleryErrorRetryListener(GalleryLoadErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CListGalleryView.getLoadingDialog(this.errorHandler.loadTask.galleryView).show();
        new Thread(CListGalleryView.getLoadTask(this.errorHandler.loadTask.galleryView)).start();
    }
}
