/*
 * Forwards each touch on the detail page to the activity. It then sets whether the activity's
 * touchable view accepts touches, from whether the gallery is shown and which picture it has
 * selected.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

public final class DetailTouchListener implements TouchCallback {

    private WeShopDetailPageView view;

    public DetailTouchListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        // The activity hook runs first, on every event, before the touchable flag is updated.
        WeShopDetailPageView.getActivity(view).onDetailTouch();
        // The sliding menu only takes touches while the gallery is absent or on its first picture
        if (WeShopDetailPageView.isGalleryShown(view)
                && WeShopDetailPageView.getGallery(view)
                        .getSelectedItemPosition() != 0)
            WeShopDetailPageView.getActivity(view).touchableView.setTouchable(false);
        else
            WeShopDetailPageView.getActivity(view).touchableView.setTouchable(true);
    }
}
