/*
 * Tab-one click handler. Unless the current tab is already 2, it shows the loading dialog and, 500
 * ms later, runs DelayedPageOneLoader on the view's handler. That loader binds page two, closes
 * the dialog and sets the tab to 2.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeiboDetailPageView;

final class ShowPageOneClickListener implements View.OnClickListener {
	final DetailRefreshTask host;
	ShowPageOneClickListener(DetailRefreshTask h){
		host = h;
	}
	@Override
	public final void onClick(View v) {
		if (WeiboDetailPageView.getCurrentTab(host.detailView) != 2)
        {
			WeiboDetailPageView.getLoadingDialog(host.detailView).show();
			WeiboDetailPageView.getHandler(host.detailView).postDelayed(new DelayedPageOneLoader(this), 500);
        }
	}
}
