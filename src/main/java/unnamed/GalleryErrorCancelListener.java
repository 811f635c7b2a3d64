/*
 * Close button of the load-error dialog built by GalleryLoadErrorHandler. Clicking it finishes the
 * activity that hosts the gallery view, reached through the handler's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.CListGalleryView;

final class GalleryErrorCancelListener implements DialogInterface.OnClickListener {

    private GalleryLoadErrorHandler errorHandler;

    GalleryErrorCancelListener(GalleryLoadErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CListGalleryView.getBaseActivity(this.errorHandler.loadTask.galleryView).finish();
    }
}
