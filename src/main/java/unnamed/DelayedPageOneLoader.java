/*
 * Runnable that DelayedPageOneLoader's owning ShowPageOneClickListener posts after a delay; it
 * marks tab one with the selected colour and tab two with the unselected one. It then puts the
 * page-two comment adapter into the shared list view, closes the loading dialog and records 2 as
 * the current tab. It reads the view, activity and detail data through the listener's
 * DetailRefreshTask, which only creates that listener once detail and its content are non-null.
 */
package unnamed;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeiboDetailPageView;

final class DelayedPageOneLoader implements Runnable {
	/**
	 * Listener whose host field is the DetailRefreshTask holding detailView, activity and detail.
	 */
	private ShowPageOneClickListener host;
	DelayedPageOneLoader(ShowPageOneClickListener listener){
		host= listener;
	}
	@Override
	public final void run() {
        WeiboDetailPageView.getTabOneView(host.host.detailView).setTextColor(host.host.detailView.getResources().getColor(R.color.tab_selected_color));
        WeiboDetailPageView.getTabTwoView(host.host.detailView).setTextColor(host.host.detailView.getResources().getColor(R.color.tab_unselected_color));
        // The second page's adapter is built on first use, then reused
        if (WeiboDetailPageView.getPageTwoAdapter(host.host.detailView) == null){
            // With no page-two data or an empty item list no adapter is made, so the list view
            // keeps its previous adapter, yet the dialog still closes and the tab is still
            // recorded as 2.
            if (host.host.detail.pageTwo != null
                    && host.host.detail.pageTwo.items.size() > 0){
            	WeiboDetailPageView.setPageTwoAdapter(host.host.detailView, new WeiboCommentAdapter(host.host.detailView, host.host.activity,host.host.detail.pageTwo.items));
                if (host.host.detail.pageTwo.moreMarker != null) {
                	// A more-marker adds a SectionItem row with the loading text to the adapter's
                	// list, which is the same list as detail.pageTwo.items. Tapping that row shows
                	// the dialog and starts the view's retry runnable.
                	WeiboDetailPageView.getPageTwoAdapter(host.host.detailView).items.add(new SectionItem(WeiboDetailPageView.getActivity(host.host.detailView).getString(R.string.loading_more)));
                	WeiboDetailPageView.bindHeader(host.host.detailView,host.host.detail.pageTwo.moreMarker);
                }
                WeiboDetailPageView.getListView(host.host.detailView).setAdapter(WeiboDetailPageView.getPageTwoAdapter(host.host.detailView));
            }
        }
        else {
        	WeiboDetailPageView.getListView(host.host.detailView).setAdapter(WeiboDetailPageView.getPageTwoAdapter(host.host.detailView));
        }
        // The click listener showed this dialog before the 500 ms post, so it is closed here on
        // every path.
        WeiboDetailPageView.getLoadingDialog(host.host.detailView).dismiss();
        // Value 2 makes ShowPageOneClickListener ignore later clicks until the tab changes.
        WeiboDetailPageView.setCurrentTab(host.host.detailView,(byte) 2);
	}
}
