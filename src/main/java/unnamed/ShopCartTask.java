/*
 * Loads the shopping cart list in the background, with a loading dialog shown from the constructor
 * until the end of onPostExecute. On success, a negative mode adds a cart view with the given
 * layout params to the container. Mode 0 starts BaseActivity with the result under
 * "ShopCartListInfo" and the item's fields, and mode 1 does the same for a result with request
 * code 60234. A failed status shows the server's message, and no result shows the generic server
 * error string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3373897.BaseActivity;
import unnamed.R;
import cn.ralrotra.client3373897.component.LayoutRelative;
import cn.ralrotra.client3373897.view.WeShopCartView;

/**
 * 购物车列表获取
 */
public final class ShopCartTask extends AsyncTask<Object, Object, ShopCartResult> {

	private Context context;
	private ActionItem item;
	private Intent intent;
	/**
	 * Filled by loadShopCart and read in onPostExecute; it is the same object passed there as the
	 * parameter.
	 */
	private ShopCartResult result;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	private int mode;
	
	private LoadingDialog progressDialog;

    @Override
    protected final ShopCartResult doInBackground (final Object[] params) {
        return loadShopCart();
    }

    @Override
    protected final void onPostExecute (final ShopCartResult result) {
    		if (result != null) {
    			if (result.status.success) {
		        	if (mode < 0) {
		        		WeShopCartView shopCart = new WeShopCartView(context);
		        		shopCart.setLayoutParams(layoutParams);
		        		shopCart.setData((BaseActivity)context, this.result);
		        		container.addView(shopCart);
		        	} else {
			    			intent = new Intent(context,BaseActivity.class);
			    			intent.putExtra("ShopCartListInfo", this.result);
			    			intent.putExtra("ActionItem", item);
			    			intent.putExtra("ZID", item.zid);
			    			intent.putExtra("ActionID", item.actionId);
			    			intent.putExtra("SourceID", item.sourceId);
			    			intent.putExtra("ActionParam", item.actionParam);
			    			intent.putExtra("InnerItem", innerItem);
		            	if (!item.keepHistory) {
		            		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		            	}
		            	// Any mode above 1 builds the intent but starts nothing.
		            	if (mode == 0)
		    					context.startActivity(intent);
		    				else if (mode == 1) 
		    					((Activity)context).startActivityForResult(intent, 60234);  
		            }
            } else {
            		ActionLauncher.showError((Activity)context, result.status.message, result.status);          	
            }
        } else {
        		ActionLauncher.showError((Activity)context, context.getString(R.string.st_server_err), null);
        }
    		progressDialog.dismiss();
        super.onPostExecute (result);
    }
    
    public ShopCartTask (Context context, ActionItem item , int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
    	this.context = context;
    	this.item = item;
    	this.mode = mode;
    	this.innerItem = innerItem;
    	this.container = container;
    	this.layoutParams = layoutParams;
    	
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
    
	private ShopCartResult loadShopCart () {
		try {
				// The call takes only the context, not the item's actionParam; an exception leaves
				// result null, which leads to the server error branch.
				result = ApiClient.getShopCart(context);
		} catch (Exception e) {
				e.printStackTrace();
		}
		return result;
	}
}
