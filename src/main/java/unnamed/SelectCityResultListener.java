package unnamed;

import android.content.Intent;

import cn.ralrotra.client3373897.view.WeShopSelectCityView;

/**
 * Passes results from the next city level back through this level.
 */
public final class SelectCityResultListener implements ActivityResultListener {
    private WeShopSelectCityView view;

    public SelectCityResultListener(WeShopSelectCityView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // 10000 carries the final city path. Forwarding resultData unchanged lets it pass up
        // through every open level to the first caller.
        if (requestCode == 60234 && resultCode == 10000) {
            // Do nothing except carry on results all the way back to the last activity
            WeShopSelectCityView.getActivity(view).setResult(10000, resultData);
            WeShopSelectCityView.getActivity(view).finish();
        }else if (requestCode == 60234 && resultCode == 10001) {
            // Close this level as well
            WeShopSelectCityView.getActivity(view).finish();
        }
    }
}
