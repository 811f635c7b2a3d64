/*
 * Loads a coupon list for an action item in the background while a loading dialog is up, then
 * presents it in a way chosen by mode. A negative mode adds a list view to the given container.
 * Mode 0 starts BaseActivity with the list and the item's fields as extras, and mode 1 starts it
 * for a result with request code 60234. A failed status or a missing result goes to
 * ActionLauncher.showError. The constructor shows the dialog, and onPostExecute dismisses it at
 * its end.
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
import cn.ralrotra.client3373897.view.MListView;

/**
 * 优惠券列表获取
 */
public final class CouponListTask extends AsyncTask<Object, Object, CouponListResult> {

	private Context context;
	private ActionItem item;
	private Intent intent;
	private CouponListResult result;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	private int mode;
	private LoadingDialog progressDialog;

    @Override
    protected final CouponListResult doInBackground (final Object[] params) {
        return loadCoupons ();
    }

    @Override
    protected final void onPostExecute (final CouponListResult result) {
    		// Reads the field set in loadCoupons, which is the same object passed in as the
    		// parameter.
    		if (this.result != null) {
    			if (this.result.status.success) {
    					if (mode < 0) {
    						MListView myCoupon = new MListView(context);
    						myCoupon.setLayoutParams(layoutParams);
    						myCoupon.setData((BaseActivity)context, item, this.result);
    						container.addView(myCoupon);
    				} else {
			        	intent = new Intent(context,BaseActivity.class);
	    				intent.putExtra("useCouponList", this.result);
	    				intent.putExtra("ActionItem", item);
	    				intent.putExtra("ZID", item.zid);
	    				intent.putExtra("ActionID", item.actionId);
	    				intent.putExtra("SourceID", item.sourceId);
	    				intent.putExtra("ActionParam", item.actionParam);
	    				intent.putExtra("InnerItem", innerItem);
	            	// Without keepHistory, the started screen is left out of the history stack
	            	// once the user leaves it.
	            	if (!item.keepHistory) {
	            		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	            	}
	            	// A mode above 1 builds the intent but starts nothing, and the dialog is still
	            	// dismissed below.
	            	if (mode == 0)
	    					context.startActivity(intent);
	    				else if (mode == 1) 
	    					((Activity)context).startActivityForResult(intent, 60234);  
    				}
            } else {
            		ActionLauncher.showError((Activity)context, this.result.status.message, this.result.status);          	
            }
        } else {
        		ActionLauncher.showError((Activity)context, context.getString(R.string.st_server_err), null);
        }
        progressDialog.dismiss();
        super.onPostExecute (result);
    }
    
    public CouponListTask (Context context, ActionItem item , int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
    	this.context = context;
    	this.item = item;
    	this.mode = mode;
    	this.innerItem = innerItem;
    	this.container = container;
    	this.layoutParams = layoutParams;
    	
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
    
	private CouponListResult loadCoupons () {
		try {
				// The item's actionParam is passed through as is, along with the arguments 1 and
				// 20.
				result = ApiClient.getCouponList(context, item.actionParam,1,20);
		} catch (Exception e) {
				e.printStackTrace();
				// On failure the result stays null, so onPostExecute takes the server error
				// branch.
				progressDialog.dismiss();
		}
		return result;
	}
}
