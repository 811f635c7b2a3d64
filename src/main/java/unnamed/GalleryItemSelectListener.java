/*
 * Selection listener for the gallery. It lets the activity's touchable view take touches only
 * while the first item is selected, and fetches the next page when the last loaded item is
 * reached.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3373897.view.CListGalleryView;

public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {
    private GalleryData galleryData;
    private CListGalleryView galleryView;

    public GalleryItemSelectListener(CListGalleryView cListGalleryView, GalleryData galleryData) {
        this.galleryView = cListGalleryView;
        this.galleryData = galleryData;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        if (i == 0) {
            CListGalleryView.getBaseActivity(this.galleryView).touchableView.setTouchable(true);
        } else {
            CListGalleryView.getBaseActivity(this.galleryView).touchableView.setTouchable(false);
        }
        // Reaching the last item of the loaded pages starts loading the next page
        if (((this.galleryData.entries.size() * CListGalleryView.getPageIndex(this.galleryView)) - 1 == i && CListGalleryView.getPageIndex(this.galleryView) < CListGalleryView.getPageCount(this.galleryView)) && !CListGalleryView.isLoading(this.galleryView)) {
            // galleryData.entries.size() serves as the page size: with 10 entries per page on page
            // 2, selecting position 19 loads page 3, as long as fewer pages than the page count
            // are loaded and no load is running. Refresh is cleared so the update appends.
            CListGalleryView.setRefresh(this.galleryView, false);
            // The page index is raised before the thread starts so the load task requests the new
            // page.
            CListGalleryView.increasePageIndex(this.galleryView);
            new Thread(CListGalleryView.getLoadTask(this.galleryView)).start();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
