/*
 * Fills a WeiboDetailPageView from a DetailPage in one pass. The pass covers the header thumbnail,
 * title and text, then either a cover image or a sub-item block, then the summary, the two tab
 * labels and the comment list of the current tab. Last come two header links and the share button.
 * The click listeners it installs keep a reference to this task. They, and the delayed loaders
 * they post, read detail, activity and detailView from it later, which is why those fields are
 * package-visible. Nothing changes when detail is null.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeiboDetailPageView;

public final class DetailRefreshTask implements Runnable {
	/**
	 * Source data. It may be null, and the listeners read it at click time, not at creation.
	 */
	final DetailPage detail;
	final BaseActivity activity;
	final WeiboDetailPageView detailView;
	public DetailRefreshTask(WeiboDetailPageView detailView, DetailPage detailPage,BaseActivity activity){
		this.detailView = detailView;
		this.detail = detailPage;
		this.activity = activity;
	}
	@Override
	public final void run() {
        // A null detail leaves every view as it was, including the tab listeners, so no tab switch
        // is possible.
        if (detail != null)
        {
            if (detail.content != null)
            {
                DetailItem content = detail.content;
                // content.header gates only the thumbnail, title and body text. Its imageUrl and
                // name must be non-null, because they are compared with equals; an empty string
                // leaves that view as it was.
                if (content.header != null) {
                    // The thumbnail is requested as a square 48 dp image. The same pixel value
                    // serves for the URL size and the loader's target width and height.
                    if (!content.header.avatarUrl.equals("")) {
                    	int newWidth = DisplayUtil.dip2px(activity,48.0F);
                        WeiboDetailPageView.getActivity(detailView).imageLoader.loadImage(
                        		activity,
                        		ApiClient.getImageUrl(activity, content.header.avatarUrl, newWidth, newWidth),
                        		WeiboDetailPageView.getThumbView(detailView),
                        		WeiboDetailPageView.getActivity(detailView).placeholder, newWidth,newWidth,null,0);
                        // Thumbnail and title share the header's action, and each gets a listener
                        // only when its own field is non-empty.
                        WeiboDetailPageView.getThumbView(detailView).setOnClickListener(new HeaderClickListener(activity, content.header.action));
                    }
                    if (!content.header.name.equals("")) {
                        WeiboDetailPageView.getTitleView(detailView).setText(content.header.name);
                        WeiboDetailPageView.getTitleView(detailView).setOnClickListener(new HeaderClickListener(activity, content.header.action));
                    }
                    // Body text is bound only inside the header check, so content with a null
                    // header shows no text even if textParts is filled.
                    if (content.textParts != null && content.textParts.size()!=0) {
                        WeiboDetailPageView.bindItems(detailView,content.textParts, WeiboDetailPageView.getDetailList(detailView));
                    }
                }
                // Three outcomes. A cover with a non-empty URL shows the cover and hides the
                // placeholder. With no cover and no subItem, both are hidden. Otherwise the
                // placeholder block is shown and filled from subItem, which includes a cover whose
                // URL is empty.
                if (content.cover != null && !content.cover.url.equals("")) {
                	WeiboDetailPageView.getCoverView(detailView).setVisibility(View.VISIBLE);
                    WeiboDetailPageView.getCoverPlaceholder(detailView).setVisibility(View.GONE);
                    // The cover is requested as a square image 150 dp on each side.
                    int newWidth = DisplayUtil.dip2px(activity,150.0F);
                    WeiboDetailPageView.getActivity(detailView).imageLoader.loadImage(
                    		activity,
                            (ApiClient.getImageUrl(activity, content.cover.url, newWidth, newWidth)),
                            WeiboDetailPageView.getCoverView(detailView), 
                            WeiboDetailPageView.getActivity(detailView).placeholder, newWidth,newWidth,null,0);
                    // Tapping the cover opens its URL in the image viewer through
                    // ThumbnailClickListener.
                    WeiboDetailPageView.getCoverView(detailView).setOnClickListener(new ThumbnailClickListener(this,content));
                }
                else if (content.subItem == null) {
                    WeiboDetailPageView.getCoverPlaceholder(detailView).setVisibility(View.GONE);
                    WeiboDetailPageView.getCoverView(detailView).setVisibility(View.GONE);
                }
                else {
                    WeiboDetailPageView.getCoverPlaceholder(detailView).setVisibility(View.VISIBLE);
                    WeiboDetailPageView.getCoverView(detailView).setVisibility(View.GONE);
                    if (content.subItem != null)
                    {
                        DetailItem item = content.subItem;
                        // Every part of the sub-item block is set to VISIBLE or GONE on both
                        // branches, so a second refresh with different data leaves no stale part
                        // showing. The header's name must be non-null because equals is called on
                        // it.
                        if (!item.header.name.equals(""))
                        {
                            WeiboDetailPageView.getSubTitleView(detailView).setVisibility(View.VISIBLE);
                            WeiboDetailPageView.getSubTitleView(detailView).setText(item.header.name);
                            WeiboDetailPageView.getSubTitleView(detailView).setOnClickListener(new HeaderClickListener(activity, item.header.action));
                        }
                        else {
                            WeiboDetailPageView.getSubTitleView(detailView).setVisibility(View.GONE);
                        }
                        if (item.textParts != null && item.textParts.size()!=0)
                        {
                            WeiboDetailPageView.getSubList(detailView).setVisibility(View.VISIBLE);
                            WeiboDetailPageView.bindItems(detailView,item.textParts, WeiboDetailPageView.getSubList(detailView));
                        }
                        else {
                            WeiboDetailPageView.getSubList(detailView).setVisibility(View.GONE);
                        }
                        if (item.cover != null && !item.cover.url.equals(""))
                        {
                            WeiboDetailPageView.getSubCoverView(detailView).setVisibility(View.VISIBLE);
                            int newWidth = DisplayUtil.dip2px(activity, 150.0F);
                            WeiboDetailPageView.getActivity(detailView).imageLoader.loadImage(
                            		activity,
                            		ApiClient.getImageUrl(activity, item.cover.url, newWidth, newWidth),
                            		WeiboDetailPageView.getSubCoverView(detailView),
                            		WeiboDetailPageView.getActivity(detailView).placeholder, newWidth, newWidth, null, 0);
    	                    // GroupImageClickListener opens this sub-item's own cover URL, not the
    	                    // main one.
    	                    WeiboDetailPageView.getSubCoverView(detailView).setOnClickListener(new GroupImageClickListener(this,item));                    
                        }
                        else {
                            WeiboDetailPageView.getSubCoverView(detailView).setVisibility(View.GONE);
                        }
                        // Each count label is the resource string followed directly by labelOne or
                        // labelTwo, with no separator.
                        WeiboDetailPageView.getTopicCountView(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(R.string.weibo_info_topic) + item.labelOne);
                        WeiboDetailPageView.getRepostCountView(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(R.string.weibo_info_repost) + item.labelTwo);
                    }
                }

                // Summary must be non-null. An empty one keeps the previous description text.
                if (!content.summary.equals(""))
                {
                    WeiboDetailPageView.getDescriptionView(detailView).setText(content.summary);
                }

                // Tab one shows the repost string, ':' and labelTwo, while tab two shows the topic
                // string, ':' and labelOne. Only tab two's colour is set here, to the selected
                // colour.
                WeiboDetailPageView.getTabOneView(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(R.string.weibo_info_repost) + ":" + content.labelTwo);
                // Each tab listener keeps this task so its delayed loader can later build that
                // page's adapter from detail.
                WeiboDetailPageView.getTabOneView(detailView).setOnClickListener(new ShowPageOneClickListener(this));
                WeiboDetailPageView.getTabTwoView(detailView).setTextColor(detailView.getResources().getColor(R.color.tab_selected_color));
                WeiboDetailPageView.getTabTwoView(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(R.string.weibo_info_topic) + ":" + content.labelOne);
                WeiboDetailPageView.getTabTwoView(detailView).setOnClickListener(new ShowPageTwoClickListener(this));
            }
            // Only the current tab's list is rebuilt here; the other page is bound later by a
            // delayed loader. A current tab other than 1 or 2 binds no list.
            switch (WeiboDetailPageView.getCurrentTab(detailView))
            {
                case 1:
                    if(detail.pageOne != null && detail.pageOne.items.size()>0)
                    {
                    	// A new adapter replaces any earlier one, so a refresh shows the latest
                    	// items. The loading row is added to detail.pageOne.items itself, because
                    	// the adapter holds that list.
                    	WeiboDetailPageView.setPageOneAdapter(detailView, new WeiboCommentAdapter(detailView, activity, detail.pageOne.items));
                        if(detail.pageOne.moreMarker != null)
                        {
                        	WeiboDetailPageView.getPageOneAdapter(detailView).items.add(new SectionItem(WeiboDetailPageView.getActivity(detailView).getString(R.string.loading_more)));
                        	WeiboDetailPageView.bindHeader(detailView,detail.pageOne.moreMarker);
                        }
                        WeiboDetailPageView.getListView(detailView).setAdapter(WeiboDetailPageView.getPageOneAdapter(detailView));
                        // Runs after setAdapter so the height is measured from the new rows.
                        detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(detailView));
                    }
                    break;
                case 2:
                    if (detail.pageTwo != null && detail.pageTwo.items.size() > 0)
                    {
                        WeiboDetailPageView.setPageTwoAdapter(detailView, new WeiboCommentAdapter(detailView, activity,detail.pageTwo.items));
                        if (detail.pageTwo.moreMarker != null)
                        {
                        	WeiboDetailPageView.getPageTwoAdapter(detailView).items.add(new SectionItem(WeiboDetailPageView.getActivity(detailView).getString(R.string.loading_more)));
                        	WeiboDetailPageView.bindHeader(detailView,detail.pageTwo.moreMarker);
                        }
                        WeiboDetailPageView.getListView(detailView).setAdapter(WeiboDetailPageView.getPageTwoAdapter(detailView));
                        detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(detailView));
                    }
                    break;
            }

            // Each header link is set only when present. Otherwise the view keeps its old text and
            // listener.
            if (detail.headerOne != null){
            	WeiboDetailPageView.getHeaderOneView(detailView).setText(detail.headerOne.title);
            	WeiboDetailPageView.getHeaderOneView(detailView).setOnClickListener(new HeaderClickListener(activity, detail.headerOne));
            }

            if (detail.headerTwo != null){
            	WeiboDetailPageView.getHeaderTwoView(detailView).setText(detail.headerTwo.title);
            	WeiboDetailPageView.getHeaderTwoView(detailView).setOnClickListener(new HeaderClickListener(activity, detail.headerTwo));
            }
            // The share listener reads detail.content when tapped, so content, its header and
            // textParts must be non-null by then.
            WeiboDetailPageView.getShareView(detailView).setOnClickListener(new ShareClickListener(this));
        }
	}
}
