/*
 * Reads a trade id or a target user id from the action item's "&"-separated actionParam. It then
 * starts the pay activity for a result with request code 60234, passing both ids, the item's pay
 * type list and a result code extra of 60235. A loading dialog is shown from construction until
 * onPostExecute dismisses it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.WeShopPayActivity;

/**
 * 从actionParam中取出TID或toUID并打开支付页面
 */
public final class PayTask extends AsyncTask<Object, Object, Void> {

	private Context context;
	private ActionItem item;
	
	private LoadingDialog progressDialog;

    @Override
    protected final Void doInBackground (final Object[] params) {
    	long tid = 0;
    	long toUID = 0;
    	Intent intent;
    	String[] actionParams = item.actionParam.split("&");
    	
    	// The loop stops at the first pair containing "TID" or "toUID", so only one id is set and
    	// the other stays 0; e.g. "TID=12&toUID=7" gives tid 12 and toUID 0.
    	for (int i = 0; i < actionParams.length; i ++) {
    		if (actionParams[i].indexOf("TID") >= 0) {
    			tid = Long.parseLong(actionParams[i].split("=")[1]);
    			break;
    		} else if (actionParams[i].indexOf("toUID") >= 0) {
    			toUID = Long.parseLong(actionParams[i].split("=")[1]);
    			break;
    		}
    	}
    	
		intent = new Intent(context,WeShopPayActivity.class);
		intent.putExtra("TID", tid);
		intent.putExtra("toUID", toUID);
		intent.putExtra("PayTypeList", item.payTypeList);
		intent.putExtra("ResultCode", 60235);
		((BaseActivity)context).startActivityForResult(intent, 60234);
      return null;
    }

    @Override
    protected final void onPostExecute (final Void result) {
    		progressDialog.dismiss();
        super.onPostExecute (result);
    }
    
    public PayTask (Context context, ActionItem item ) {
    	this.context = context;
    	this.item = item;
    	
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
}
