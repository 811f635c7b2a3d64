/*
 * Sends an order confirmation request for an action item in the background and parses the reply
 * into an OrderSubmitResult while a loading dialog is shown. On success, a negative mode adds an
 * order submit view to the container. Mode 0 starts BaseActivity with the result under
 * "WsOrderInfo" plus the item's fields, and mode 1 does the same for a result with request code
 * 60234. A failed status or a missing result goes to ActionLauncher.showError, and the dialog is
 * dismissed afterwards in every branch.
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
import cn.ralrotra.client3373897.view.WeShopOrderSubmitView;

/**
 * 订单提交
 */
public final class OrderSubmitTask extends AsyncTask<Object, Object, OrderSubmitResult> {

	private Context context;
	private ActionItem item;
	private Intent intent;
	private OrderSubmitResult result;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	private int mode;
	
	private LoadingDialog progressDialog;

    @Override
    protected final OrderSubmitResult doInBackground (final Object[] params) {
        return loadOrderSubmit ();
    }

    @Override
    protected final void onPostExecute (final OrderSubmitResult result) {
    		if (result != null) {
				if (result.status.success) {
	            	if (mode < 0) {
	            		WeShopOrderSubmitView orderSubmit = new WeShopOrderSubmitView(context);
	            		orderSubmit.setLayoutParams(layoutParams);
	            		orderSubmit.setData((BaseActivity)context, this.result);
	            		container.addView(orderSubmit);
	            	} else {
				    	intent = new Intent(context,BaseActivity.class);
						intent.putExtra("WsOrderInfo", this.result);
						intent.putExtra("ActionItem", item);
						intent.putExtra("ZID", item.zid);
						intent.putExtra("ActionID", item.actionId);
						intent.putExtra("SourceID", item.sourceId);
						intent.putExtra("ActionParam", item.actionParam);
						intent.putExtra("InnerItem", innerItem);
		            	if (!item.keepHistory) {
		            		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		            	}
		            	// A mode above 1 leaves the intent unused, and the dialog is still
		            	// dismissed.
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
    
    public OrderSubmitTask (Context context, ActionItem item , int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
    	this.context = context;
    	this.item = item;
    	this.mode = mode;
    	this.innerItem = innerItem;
    	this.container = container;
    	this.layoutParams = layoutParams;
    	
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
    
	private OrderSubmitResult loadOrderSubmit () {
		try {
			// The URL is the server base plus the order confirm page, followed by actionParam as
			// the query; the common parameters come directly after actionParam, with no separator
			// added between them here.
			String url = ServerUrls.getServerUrl(context, "") + "/weshop/order/WsOrderConfirm." + ServerUrls.pageExtension + "?" + item.actionParam + ServerUrls.getCommonParams(context);
			String response = HttpClient.fetch(context, url, 0, true, false);
			// The response is parsed here, off the UI thread; an exception in fetch or parse
			// leaves result null.
			result = new OrderSubmitResult(response);
		} catch (Exception e) {
				e.printStackTrace();
		}
		return result;
	}
}
