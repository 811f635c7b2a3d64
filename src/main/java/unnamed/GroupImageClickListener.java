package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.ImageViewDialogActivity;

/**
 * Opens the sub item's cover in the image viewer. cover is read at click time, not when the
 * listener is attached.
 */
final class GroupImageClickListener implements View.OnClickListener {
	private DetailRefreshTask host;
	private DetailItem item;
	GroupImageClickListener(DetailRefreshTask h,DetailItem c){
		host = h;
		item = c;
	}
	@Override
	public final void onClick(View v) {
        Intent activity = new Intent(host.activity, ImageViewDialogActivity.class);
        activity.putExtra("SourceID", item.cover.url);
        host.activity.startActivity(activity);
	}
}
