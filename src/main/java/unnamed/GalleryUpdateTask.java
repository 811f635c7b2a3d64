/*
 * Merges the page data just loaded into the gallery's two lists and adapters. In refresh mode both
 * lists are cleared first; otherwise a trailing loading placeholder is removed from each. Filters
 * are then updated or built. The page's entries are appended to the entry list, or if it has none,
 * its list entries go to the image list. The adapter is reused after page 1 and replaced on page
 * 1, and finally the page data goes to the activity and the loading flag is cleared.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryUpdateTask implements Runnable {
    private CListGalleryView galleryView;

    public GalleryUpdateTask(CListGalleryView cListGalleryView) {
        this.galleryView = cListGalleryView;
    }

    @Override
    public final void run() {
        // Refresh is set to true by an image click and to false by the select listener before a
        // next-page load.
        if (CListGalleryView.isRefresh(this.galleryView)) {
            CListGalleryView.getEntries(this.galleryView).clear();
            CListGalleryView.getListEntries(this.galleryView).clear();
        } else {
            // Drop the trailing loading placeholders before appending the new page
            if (CListGalleryView.getEntries(this.galleryView).size() > 0 && (CListGalleryView.getEntries(this.galleryView).get(CListGalleryView.getEntries(this.galleryView).size() - 1) instanceof LoadingEntry)) {
                // Only the last element is checked and removed, so at most one placeholder goes
                // from each list.
                CListGalleryView.getEntries(this.galleryView).remove(CListGalleryView.getEntries(this.galleryView).size() - 1);
                // With a single page, the adapter is pointed at the shortened list and redrawn
                // right away. The cast expects a GalleryAdapter here and a GalleryImageAdapter in
                // the matching block below.
                if (CListGalleryView.getPageCount(this.galleryView) == 1) {
                    GalleryAdapter galleryAdapter = (GalleryAdapter) CListGalleryView.getGallery(this.galleryView).getAdapter();
                    galleryAdapter.entries = CListGalleryView.getEntries(this.galleryView);
                    galleryAdapter.notifyDataSetChanged();
                }
            }
            if (CListGalleryView.getListEntries(this.galleryView).size() > 0 && (CListGalleryView.getListEntries(this.galleryView).get(CListGalleryView.getListEntries(this.galleryView).size() - 1) instanceof LoadingListEntry)) {
                CListGalleryView.getListEntries(this.galleryView).remove(CListGalleryView.getListEntries(this.galleryView).size() - 1);
                if (CListGalleryView.getPageCount(this.galleryView) == 1) {
                    GalleryImageAdapter imageAdapter = (GalleryImageAdapter) CListGalleryView.getGallery(this.galleryView).getAdapter();
                    imageAdapter.listEntries = CListGalleryView.getListEntries(this.galleryView);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
        // When either list still holds items the filters are updated; when both are empty, as
        // after a refresh, initFilters builds them from the page's filters.
        if (CListGalleryView.getEntries(this.galleryView).size() > 0 || CListGalleryView.getListEntries(this.galleryView).size() > 0) {
            CListGalleryView.updateFilters(this.galleryView, CListGalleryView.getPageData(this.galleryView).filters);
        } else {
            this.galleryView.initFilters(CListGalleryView.getPageData(this.galleryView).filters);
        }
        // Entries take precedence: the page's listEntries are used only when its entries list is
        // empty.
        if (CListGalleryView.getPageData(this.galleryView).entries.size() > 0) {
            Iterator it = CListGalleryView.getPageData(this.galleryView).entries.iterator();
            while (it.hasNext()) {
                CListGalleryView.getEntries(this.galleryView).add((ActionEntry) it.next());
            }
            int pagingCount = CListGalleryView.getPageData(this.galleryView).paging.count;
            int pageIndex = CListGalleryView.getPageIndex(this.galleryView);
            // Later pages keep the current adapter, point it at the grown list and notify it. A
            // failure here, such as the adapter being of the other type, is swallowed and the
            // gallery is left as it was.
            if (CListGalleryView.getPageIndex(this.galleryView) > 1) {
                try {
                    GalleryAdapter galleryAdapter = (GalleryAdapter) CListGalleryView.getGallery(this.galleryView).getAdapter();
                    galleryAdapter.entries = CListGalleryView.getEntries(this.galleryView);
                    galleryAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Page 1 installs a new adapter, which takes the view's list when it is
                // constructed.
                CListGalleryView.getGallery(this.galleryView).setAdapter(new GalleryAdapter(this.galleryView, CListGalleryView.getBaseActivity(this.galleryView)));
            }
        } else if (CListGalleryView.getPageData(this.galleryView).listEntries.size() > 0) {
            Iterator it = CListGalleryView.getPageData(this.galleryView).listEntries.iterator();
            while (it.hasNext()) {
                CListGalleryView.getListEntries(this.galleryView).add((ListEntry) it.next());
            }
            int pagingCount = CListGalleryView.getPageData(this.galleryView).paging.count;
            int pageIndex = CListGalleryView.getPageIndex(this.galleryView);
            if (CListGalleryView.getPageIndex(this.galleryView) > 1) {
                try {
                    GalleryImageAdapter imageAdapter = (GalleryImageAdapter) CListGalleryView.getGallery(this.galleryView).getAdapter();
                    imageAdapter.listEntries = CListGalleryView.getListEntries(this.galleryView);
                    imageAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGalleryView.getGallery(this.galleryView).setAdapter(new GalleryImageAdapter(this.galleryView, CListGalleryView.getBaseActivity(this.galleryView)));
            }
        }
        // The loading flag is cleared only after the lists, adapters and activity are updated, so
        // the select listener's isLoading check holds off further page loads until this point.
        CListGalleryView.getBaseActivity(this.galleryView).applyPageData(CListGalleryView.getPageData(this.galleryView));
        CListGalleryView.setLoading(this.galleryView, false);
    }
}
