/*
 * Runnable that GalleryLoadTask posts to the view's handler when loading throws; it shows a dialog
 * with the exception's message, a retry button and a close button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3373897.view.CListGalleryView;

final class GalleryLoadErrorHandler implements Runnable {
    private Exception exception;
    /**
     * Package-visible so both button listeners can reach the gallery view through it.
     */
    final GalleryLoadTask loadTask;

    GalleryLoadErrorHandler(GalleryLoadTask loadTask, Exception exc) {
        this.loadTask = loadTask;
        this.exception = exc;
    }

    @Override
    public final void run() {
        // Any exception while building or showing the dialog is swallowed.
        try {
            new AlertDialog.Builder(CListGalleryView.getBaseActivity(this.loadTask.galleryView)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry, new GalleryErrorRetryListener(this)).setNegativeButton(R.string.dialog_close, new GalleryErrorCancelListener(this)).show();
        } catch (Exception e) {
        }
    }
}
