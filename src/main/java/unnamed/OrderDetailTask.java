/*
 * Fetches one order's details for an action item in the background while a loading dialog is up,
 * then shows them according to mode. A negative mode places an order detail page with the given
 * layout params into the container. Mode 0 starts BaseActivity with the result under
 * "OrderDetailInfo" and the item's fields, and mode 1 does the same for a result with request code
 * 60234. A failed status shows the server's message, and a missing result shows the generic server
 * error string. The dialog is dismissed in both cases.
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
import cn.ralrotra.client3373897.view.WeShopOrderDetailPage;

/**
 * 订单详情获取
 */
public final class OrderDetailTask extends AsyncTask<Object, Object, OrderDetailResult> {

	private Context context;
	private ActionItem item;
	private Intent intent;
	/**
	 * Set by loadOrderDetail and read in onPostExecute; it is the same object passed there as the
	 * parameter.
	 */
	private OrderDetailResult result;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	private int mode;
	
	private LoadingDialog progressDialog;

    @Override
    protected final OrderDetailResult doInBackground (final Object[] params) {
        return loadOrderDetail ();
    }

    @Override
    protected final void onPostExecute (final OrderDetailResult result) {
    		if (result != null) {
    			if (result.status.success) {
            	if (mode < 0) { //如果不是窗口模式
            		WeShopOrderDetailPage orderDetail = new WeShopOrderDetailPage(context);
            		orderDetail.setLayoutParams(layoutParams);
            		orderDetail.setData((BaseActivity)context, this.result);
            		container.addView(orderDetail);
            	} else {
	            	intent = new Intent(context,BaseActivity.class);
	    				intent.putExtra("OrderDetailInfo", this.result);
	    				intent.putExtra("ActionItem", item);
	    				intent.putExtra("ZID", item.zid);
	    				intent.putExtra("ActionID", item.actionId);
	    				intent.putExtra("SourceID", item.sourceId);
	    				intent.putExtra("ActionParam", item.actionParam);
	    				intent.putExtra("InnerItem", innerItem);
	            	if (!item.keepHistory) { //如果不是相同任务
	            		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); //不保留在历史栈中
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
    
    public OrderDetailTask (Context context, ActionItem item , int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
    	this.context = context;
    	this.item = item;
    	this.mode = mode;
    	this.innerItem = innerItem;
    	this.container = container;
    	this.layoutParams = layoutParams;
    	
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
    
	private OrderDetailResult loadOrderDetail () {
		try {
				// The item's actionParam is the only request argument; an exception leaves result
				// null, which leads to the server error branch.
				result = ApiClient.getOrderDetail(context, item.actionParam);
		} catch (Exception e) {
				e.printStackTrace();
		}
		return result;
	}
}
