/*
 * Click handler for a filter text. It records its ActionItem as the gallery's selected item and
 * only then reloads the gallery view, so the reload runs after the selection has changed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener {

    private GalleryTextAdapter adapter;

    private ActionItem item;

    GalleryTextClickListener(GalleryTextAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CListGalleryView.setSelectedItem(this.adapter.galleryView, this.item);
        CListGalleryView.reload(this.adapter.galleryView);
    }
}
