/*
 * Fetches the cart summary in the background and records its count in MyApplication.cartCount.
 * Then, on the UI thread, it either refreshes the given adapter or shows the count on a badge text
 * view. The URL is the server base plus the simple cart list page and the common parameters, and
 * CartCountResult parses the response. A failed status or no result goes to
 * ActionLauncher.showError, so the context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3373897.MyApplication;
import unnamed.R;

/**
 * 获取购物车数量
 */
public final class CartCountTask extends AsyncTask<Object, Object, CartCountResult> {

	private Context context;
	private TextView badgeView;
	/**
	 * Set by loadCartCount and read again in onPostExecute; it stays null if the fetch or the
	 * parse throws.
	 */
	private CartCountResult result;
	private boolean hideBadge = false;
	private ActionAdapter adapter;
	
    @Override
    protected final CartCountResult doInBackground (final Object[] params) {
        return loadCartCount ();
    }

    @Override
    protected final void onPostExecute (final CartCountResult result) {
    	if (result != null) {
    		if (result.status.success) {
    			MyApplication.cartCount = this.result.count;
    			// The badge is touched only when no adapter was given; with an adapter, the
    			// refresh below takes its place.
    			if(badgeView != null && adapter ==null){
    				if (this.result.count > 0) {
    					// hideBadge keeps the badge hidden even for a positive count, yet the text
    					// is still set, e.g. count 3 gives "3".
    					if (hideBadge)
    						badgeView.setVisibility(View.GONE);
    					else
    						badgeView.setVisibility(View.VISIBLE);
    					badgeView.setText(""+this.result.count);
    				} else
    					badgeView.setVisibility(View.GONE);
    			}
    			if (adapter != null)
    				adapter.notifyDataSetChanged();
            } else {
            		ActionLauncher.showError((Activity)context, result.status.message, result.status);
            }
        } else {
        		ActionLauncher.showError((Activity)context, context.getString(R.string.st_server_err), null);
        }           
        super.onPostExecute (result);
    }
    
    public CartCountTask (Context context, TextView badgeView, ActionAdapter adapter, boolean hideBadge) {
    	this.context = context;
		this.badgeView = badgeView;
		this.adapter = adapter;
		this.hideBadge = hideBadge;
	}
    
	private CartCountResult loadCartCount () {
		try {
			String sUrl = ServerUrls.getServerUrl(context, "") + "/weshop/order/WsShopCartListSimple." + ServerUrls.pageExtension + "?" + ServerUrls.getCommonParams(context);
			String sResponse = HttpClient.fetch(context, sUrl, 0, true, false);
			result = new CartCountResult(sResponse);
		} catch (Exception e) {
				e.printStackTrace();
		}
		return result;
	}
}
