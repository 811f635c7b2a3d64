/*
 * Click handler for the main cover. It opens ImageViewDialogActivity with the content's cover URL
 * as the SourceID extra, starting it from the task's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.ImageViewDialogActivity;

final class ThumbnailClickListener implements View.OnClickListener {
	private DetailRefreshTask host;
	private DetailItem item;
	ThumbnailClickListener(DetailRefreshTask h,DetailItem c){
		host = h;
		item = c;
	}
	@Override
	public final void onClick(View v) {
        Intent intent = new Intent(host.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.cover.url);
        host.activity.startActivity(intent);
	}
}
