/*
 * Loads an order list for an action item in the background, with a loading dialog shown from
 * construction until onPostExecute finishes. If answerTo has set a helper, the helper receives the
 * list. Otherwise a negative mode adds an order view to the container, mode 0 starts BaseActivity
 * with the list and the item's fields as extras, and mode 1 starts it for a result with request
 * code 60234. The constructor also picks a hint string from the last character of actionParam,
 * which reaches the view or the intent as hintStr.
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
import cn.ralrotra.client3373897.view.WeShopMyOrderView;

/**
 * 订单列表获取
 */
public final class MyOrderTask extends AsyncTask<Object, Object, OrderListResult> {

	private Context context;
	private ActionItem item;
	private Intent intent;
	private OrderListResult result;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	private int mode;
	/**
	 * Stays null when actionParam is null or empty, because then no hint is picked.
	 */
	private String hintText = null;
	
	private LoadingDialog progressDialog;
	/** Given, the list the server answers is shown by it instead of on a screen of its own. */
	private OrderViewHelper listener;

    @Override
    protected final OrderListResult doInBackground (final Object[] params) {
        return loadMyOrders ();
    }

    @Override
    protected final void onPostExecute (final OrderListResult result) {
    		if (result != null) {
    			if (result.status.success) {
            	// A helper set by answerTo takes priority over mode, so no view or activity is
            	// made.
            	if (listener != null) {
            		listener.showOrders(this.result);
            	} else if (mode < 0) {
            		WeShopMyOrderView myOrder = new WeShopMyOrderView(context);
            		myOrder.setLayoutParams(layoutParams);
            		// actionParam is passed along with the hint, so the view gets the same order
            		// type string the hint was derived from.
            		myOrder.setData((BaseActivity)context, this.result, hintText, item.actionParam);
            		container.addView(myOrder);
            	} else {
	            	intent = new Intent(context,BaseActivity.class);
	    				intent.putExtra("Order", this.result);
	    				intent.putExtra("ActionItem", item);
	    				intent.putExtra("ZID", item.zid);
	    				intent.putExtra("ActionID", item.actionId);
	    				intent.putExtra("SourceID", item.sourceId);
	    				intent.putExtra("ActionParam", item.actionParam);
	    				intent.putExtra("InnerItem", innerItem);
	    				intent.putExtra("hintStr", hintText);
	            	if (!item.keepHistory) {
	            		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	            	}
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
    
    public MyOrderTask (Context context, ActionItem item , int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
    	this.context = context;
    	this.item = item;
    	this.mode = mode;
    	this.innerItem = innerItem;
    	this.container = container;
    	this.layoutParams = layoutParams;
    	//获取传过来的actionParam的oderType并赋值到hintStr
		if(item.actionParam != null && !"".equals(item.actionParam))
    	{
    		// Only the last character is read as the order type; it must be a digit, or parseInt
    		// throws here in the constructor. For example, an actionParam ending in "5" gives the
    		// sold hint, while a digit not listed, such as 7, falls to the my-order hint.
    		int n = Integer.parseInt(item.actionParam.substring(item.actionParam.length()-1));
    		switch(n){
    		    case 3:
    			    hintText = context.getResources().getString(R.string.all_pendingtrans);
    			    break;
    		    case 5:
    			    hintText = context.getResources().getString(R.string.all_sold);
    	            break;
    	        case 6:
    		        hintText = context.getResources().getString(R.string.all_notreview);
    	            break; 
    	        case 4:
    		        hintText = context.getResources().getString(R.string.all_wait4deliver);
    	            break;
    	        case 8:
    		        hintText = context.getResources().getString(R.string.all_AfterSaleNoti);
	    	        break; 
    		    default:
    			    hintText = context.getResources().getString(R.string.all_my_order);
    			    break;
    		         
    		}
    	}
		progressDialog = LoadingDialog.create(context);
	    progressDialog.show();
	}
    
	/**
	 * Returns this so it can be chained before execute; the helper takes effect only if it is set
	 * before onPostExecute runs.
	 */
	MyOrderTask answerTo(OrderViewHelper listener) {
		this.listener = listener;
		return this;
	}

	private OrderListResult loadMyOrders () {
		try {
				// Any exception leaves result null, which sends onPostExecute to the server error
				// branch.
				result = ApiClient.getOrderList(context, item.actionParam,20,1);
		} catch (Exception e) {
				e.printStackTrace();
		}
		return result;
	}
}
