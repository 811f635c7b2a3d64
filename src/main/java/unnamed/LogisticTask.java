/*
 * Fetches logistics details for an action item in the background, with a loading dialog shown from
 * the constructor until the end of onPostExecute. A negative mode puts a logistics view with the
 * given layout params into the container. Mode 0 starts BaseActivity with the result under
 * "LogisticInfo" plus the item's fields, and mode 1 does the same for a result with request code
 * 60234. Failures go to ActionLauncher.showError, using the server's message when a status came
 * back and the generic server error string when nothing did.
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
import cn.ralrotra.client3373897.view.WeShopLogisticView;

/**
 * 物流信息获取
 */
public final class LogisticTask extends AsyncTask<Object, Object, LogisticResult> {

	private Context context;
	private ActionItem item;
	private Intent intent;
	/**
	 * Filled by loadLogistic and used for the view or the extra; it is the same object as
	 * onPostExecute's parameter.
	 */
	private LogisticResult result;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	private int mode;
	
	private LoadingDialog progressDialog;

    @Override
    protected final LogisticResult doInBackground (final Object[] params) {
        return loadLogistic ();
    }

    @Override
    protected final void onPostExecute (final LogisticResult result) {
    		if (result != null) {
    			if (result.status.success) {
            	if (mode < 0) {
            		WeShopLogisticView logistic = new WeShopLogisticView(context);
            		logistic.setLayoutParams(layoutParams);
            		logistic.setData((BaseActivity)context, this.result);
            		container.addView(logistic);
            	} else {
	            	intent = new Intent(context,BaseActivity.class);
	    				intent.putExtra("LogisticInfo", this.result);
	    				intent.putExtra("ActionItem", item);
	    				intent.putExtra("ZID", item.zid);
	    				intent.putExtra("ActionID", item.actionId);
	    				intent.putExtra("SourceID", item.sourceId);
	    				intent.putExtra("ActionParam", item.actionParam);
	    				intent.putExtra("InnerItem", innerItem);
	            	// Without keepHistory, the started screen is not kept in the history stack
	            	// after the user leaves it.
	            	if (!item.keepHistory) {
	            		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	            	}
	            	// Modes above 1 leave the built intent unused.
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
    
    public LogisticTask (Context context, ActionItem item , int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
    	this.context = context;
    	this.item = item;
    	this.mode = mode;
    	this.innerItem = innerItem;
    	this.container = container;
    	this.layoutParams = layoutParams;
    	
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
    
	private LogisticResult loadLogistic () {
		try {
				// The item's actionParam goes to the logistics call unchanged; any exception
				// leaves result null, which leads to the server error branch.
				result = ApiClient.loadLogistics(context, item.actionParam);
		} catch (Exception e) {
				e.printStackTrace();
		}
		return result;
	}
}
