/*
 * Click handler that opens ImageViewDialogActivity with the sub-item's cover URL as the SourceID
 * extra. DetailRefreshTask attaches it only when that URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.ImageViewDialogActivity;

final class GroupImageClickListener implements View.OnClickListener {
	private DetailRefreshTask host;
	private DetailItem item;
	GroupImageClickListener(DetailRefreshTask host,DetailItem item){
		this.host = host;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
        Intent intent = new Intent(host.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.cover.url);
        host.activity.startActivity(intent);
	}
}
