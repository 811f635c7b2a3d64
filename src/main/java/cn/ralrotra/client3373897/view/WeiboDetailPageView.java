package cn.ralrotra.client3373897.view;

import android.content.Context;
import android.widget.LinearLayout;
import cn.ralrotra.client3373897.BaseActivity;
import unnamed.ActionItem;
import unnamed.ContentResponse;

/**
 * The page of a post (view type 3), as ContentOpenTask embeds it.
 */
public class WeiboDetailPageView extends LinearLayout {
	public WeiboDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ContentResponse response) {
	}
}
