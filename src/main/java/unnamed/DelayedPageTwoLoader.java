/*
 * Runnable posted after a delay by ShowPageTwoClickListener. It marks tab two with the selected
 * colour and tab one with the unselected one. It then puts the page-one comment adapter into the
 * shared list view, building it only on first use, closes the loading dialog and records 1 as the
 * current tab. It reaches the view, activity and detail through the listener's DetailRefreshTask,
 * so that task's detail and content are non-null whenever this runs.
 */
package unnamed;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeiboDetailPageView;

final class DelayedPageTwoLoader implements Runnable {
	/**
	 * Listener whose host field is the DetailRefreshTask holding detailView, activity and detail.
	 */
	private ShowPageTwoClickListener host;
	DelayedPageTwoLoader(ShowPageTwoClickListener listener){
		host = listener;
	}
	@Override
	public final void run() {
        WeiboDetailPageView.getTabTwoView(host.host.detailView).setTextColor(host.host.detailView.getResources().getColor(R.color.tab_selected_color));
        WeiboDetailPageView.getTabOneView(host.host.detailView).setTextColor(host.host.detailView.getResources().getColor(R.color.tab_unselected_color));
        // Once built, the page-one adapter is kept on the view and reused by later switches.
        if (WeiboDetailPageView.getPageOneAdapter(host.host.detailView) == null)
        {
            // With no page-one data or an empty list nothing is bound, but the dialog still closes
            // and the tab is still recorded as 1.
            if (host.host.detail.pageOne != null
                    && host.host.detail.pageOne.items.size() > 0)
            {
            	WeiboDetailPageView.setPageOneAdapter(host.host.detailView, new WeiboCommentAdapter(host.host.detailView, host.host.activity,host.host.detail.pageOne.items));
                if (host.host.detail.pageOne.moreMarker != null)
                {
                	// The loading-text SectionItem is added to the adapter's list, which is also
                	// detail.pageOne.items, and bindHeader is given the marker.
                	WeiboDetailPageView.getPageOneAdapter(host.host.detailView).items.add(new SectionItem(WeiboDetailPageView.getActivity(host.host.detailView).getString(R.string.loading_more)));
                	WeiboDetailPageView.bindHeader(host.host.detailView,host.host.detail.pageOne.moreMarker);                    
                }
                WeiboDetailPageView.getListView(host.host.detailView).setAdapter(WeiboDetailPageView.getPageOneAdapter(host.host.detailView));
            }            	
        }
        else {
        	WeiboDetailPageView.getListView(host.host.detailView).setAdapter(WeiboDetailPageView.getPageOneAdapter(host.host.detailView));
        }

        // Closes the dialog that ShowPageTwoClickListener opened before posting this.
        WeiboDetailPageView.getLoadingDialog(host.host.detailView).dismiss();
        // Value 1 makes ShowPageTwoClickListener ignore further clicks until the tab changes.
        WeiboDetailPageView.setCurrentTab(host.host.detailView,(byte) 1);
	}
}
