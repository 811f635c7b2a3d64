/*
 * Click handler that starts ShareActivity with extras built from the detail. These are the view's
 * share item, a formatted title using the header name, the cover URL or an empty string, and a
 * description made from the content text.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.ShareActivity;
import cn.ralrotra.client3373897.view.WeiboDetailPageView;

import java.util.ArrayList;

final class  ShareClickListener implements View.OnClickListener {
	private DetailRefreshTask host;
	ShareClickListener(DetailRefreshTask h){
		host = h;
	}
	@Override
	public final void onClick(View source) {
        Intent intent = new Intent(host.activity, ShareActivity.class);
        intent.putExtra("ActionItem", WeiboDetailPageView.getShareItem(host.detailView));
        // The header name is inserted into the weibo_detail_share format string, so content.header
        // must be non-null when tapped.
        intent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(host.detailView).getString(R.string.weibo_detail_share), host.detail.content.header.name));
        intent.putExtra("ImageURL", host.detail.content.cover != null ? host.detail.content.cover.url : "");
        StringBuffer buffer = new StringBuffer(); 
        // Text parts are joined with no separator. An empty list gives an empty Description.
        for(TextPart item : (ArrayList<TextPart>) host.detail.content.textParts){
        	buffer.append(item.text);
        }
        intent.putExtra("Description", buffer.toString());
        WeiboDetailPageView.getActivity(host.detailView).startActivity(intent);
	}
}
