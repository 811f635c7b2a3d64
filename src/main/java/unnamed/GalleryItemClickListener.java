/*
 * Click handler for the action-menu dialog: positions below the menu's item count launch that
 * ActionItem, and the position equal to the count reloads the gallery unless reloadDisabled is
 * set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.CListGalleryView;

public final class GalleryItemClickListener implements DialogInterface.OnClickListener {

    private ActionMenuData menuData;

    private Context context;

    private CharSequence[] items;

    private CListGalleryView galleryView;

    public GalleryItemClickListener(CListGalleryView cListGalleryView, ActionMenuData menuData, Context context, CharSequence[] items) {
        this.galleryView = cListGalleryView;
        this.menuData = menuData;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // With three menu items, positions 0 to 2 launch actions and 3 restarts the load task. Any
        // later position, or 3 when reloading is disabled, changes nothing.
        if (i < this.menuData.items.size()) {
            ActionLauncher.launch(this.context, (ActionItem) this.menuData.items.get(i), null);
        } else if (i == this.menuData.items.size() && !this.menuData.reloadDisabled) {
            // The entry right after the actions retries the load
            new Thread(CListGalleryView.getLoadTask(this.galleryView)).start();
        } else {
            CharSequence[] items = this.items;
        }
    }
}
