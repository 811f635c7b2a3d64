/*
 * Fetches the detail again by the shop's meta key. On success it posts ImageSetTask with the new
 * response to the view's handler. A failed status or an exception changes nothing on screen.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

public final class ImageLoadTask implements Runnable {

    final WeShopDetailPageView view;

    public ImageLoadTask(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            DetailResponse detail = ApiClient.fetchDetail(view
                    .getContext(), WeShopDetailPageView.getDetail(view).shop.meta.key);
            if (detail.status.success)
                WeShopDetailPageView.getHandler(view).post(new ImageSetTask(this, detail));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
