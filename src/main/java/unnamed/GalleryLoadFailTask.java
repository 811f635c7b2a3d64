/*
 * Runnable that GalleryLoadTask posts to the view's handler when the server reports a failed
 * status. It shows the view's action menu for the hosting activity, using that failed status as
 * the menu data.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryLoadFailTask implements Runnable {
    private ActionMenuData menuData;
    private String message;
    private GalleryLoadTask loadTask;

    GalleryLoadFailTask(GalleryLoadTask loadTask, ActionMenuData menuData, String message) {
        this.loadTask = loadTask;
        this.menuData = menuData;
        this.message = message;
    }

    @Override
    public final void run() {
        this.loadTask.galleryView.showActionMenu(CListGalleryView.getBaseActivity(this.loadTask.galleryView), this.menuData);
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        hashMap.put("text", this.message);
        arrayList.add(hashMap);
    }
}
