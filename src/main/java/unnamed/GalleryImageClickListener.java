/*
 * Click handler for one gallery image that restarts the listing from page 1 with that entry's
 * actionParam. It sets the refresh flag so the update step clears the old entries. It stores a new
 * loading dialog before starting the load task, because the task dismisses whichever dialog the
 * view holds at that time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {

    private GalleryImageAdapter adapter;

    private ListEntry listEntry;

    GalleryImageClickListener(GalleryImageAdapter adapter, ListEntry listEntry) {
        this.adapter = adapter;
        this.listEntry = listEntry;
    }

    @Override
    public final void onClick(View view) {
        CListGalleryView.setPageIndex(this.adapter.galleryView, 1);
        CListGalleryView.getActionItem(this.adapter.galleryView).actionParam = this.listEntry.actionParam;
        CListGalleryView.setRefresh(this.adapter.galleryView, true);
        CListGalleryView.setLoadingDialog(this.adapter.galleryView, LoadingDialog.create(view.getContext()));
        CListGalleryView.getLoadingDialog(this.adapter.galleryView).show();
        new Thread(CListGalleryView.getLoadTask(this.adapter.galleryView)).start();
    }
}
