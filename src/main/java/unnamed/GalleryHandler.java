/*
 * Handler whose constructor ignores the gallery view it is given and whose handleMessage only
 * defers to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3373897.view.CListGalleryView;

public final class GalleryHandler extends Handler {
    public GalleryHandler(CListGalleryView cListGalleryView) {
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
