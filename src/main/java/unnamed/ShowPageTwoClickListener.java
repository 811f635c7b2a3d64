/*
 * Tab-two click handler. Unless the current tab is already 1, it shows the loading dialog and, 500
 * ms later, runs DelayedPageTwoLoader on the view's handler. That loader binds page one, closes
 * the dialog and sets the tab to 1.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeiboDetailPageView;

final class ShowPageTwoClickListener implements View.OnClickListener {
	final DetailRefreshTask host;
	ShowPageTwoClickListener(DetailRefreshTask h){
		host = h;
	}
	@Override
	public final void onClick(View v) {
		if (WeiboDetailPageView.getCurrentTab(host.detailView) != 1)
        {
			WeiboDetailPageView.getLoadingDialog(host.detailView).show();
			WeiboDetailPageView.getHandler(host.detailView).postDelayed(new DelayedPageTwoLoader(this), 500);        
        }
	}
}
