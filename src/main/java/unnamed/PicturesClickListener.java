/*
 * Opens the detail's pictures in a new BaseActivity screen. The intent carries the picture data
 * under "Pictures" and a new ActionItem of type 200002 under "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {

    private WeShopDetailPageView view;

    public PicturesClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(view),
                BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getDetail(view).pictures);
        ActionItem actionItem = new ActionItem();
        // Only the type is set; actionParam keeps its default value.
        actionItem.actionType = 200002;
        intent.putExtra("ActionItem", actionItem);
        WeShopDetailPageView.getActivity(view).startActivity(intent);
    }
}
