/*
 * Handles pay callbacks whose obj is the result string, and acts only on what 1. It closes the
 * progress dialog and takes the resultStatus text through the first closing brace. It then checks
 * the string against the stored response's verifyInfo. A verify result of 1 shows a wait message,
 * {9000} finishes with the uiControl result, and any other status shows the alpay_error_ resource
 * for that code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3373897.PaylistActivity;
import cn.ralrotra.client3373897.R;

/**
 * 支付宝支付回调Handler
 * 
 */
public final class PayResultHandler extends Handler
{
	private PaylistActivity activity;
	
	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}
	
    public final void handleMessage(Message message)
    {
    	try {
    		String r = (String)message.obj;
	        switch (message.what) {
	        case 1:
	        	activity.dismissProgressDialog();
	        	try {
					int s = r.indexOf("resultStatus=");
	        		s += "resultStatus=".length();
	        		int e = r.indexOf("}", s);
	        		// Example: "resultStatus={1234};..." yields "{1234}" with both braces, and the
	        		// error resource looked up is alpay_error_1234.
	        		String status = r.substring(s, e + 1);
	    			if(new PayResultParser(r).verify(PaylistActivity.getPayResponse(activity).verifyInfo) == 1)
	    				ApiClient.showMessage(activity, activity.getString(R.string.title),
	    						activity.getResources().getString(R.string.pay_error_wait),
	    						android.R.drawable.ic_dialog_alert);
	    			else if(status.equals("{9000}")) {
	    				activity.setResult(activity.action.uiControl);
	    				activity.finish();
	    			} else {
		    			String name = "alpay_error_" + status.substring(1, status.length() - 1);
		    			ApiClient.showMessage(activity, activity.getString(R.string.title),
		    					activity.getString(activity.getResources().getIdentifier(name, "string",
		    							activity.getPackageName())),
		    							R.drawable.showmessage_error);
	    			}
	    		} catch (Exception localException) {
	    			// A null result, or a status with no matching resource, where getIdentifier
	    			// gives 0 and getString throws, lands here, and the raw result string is shown
	    			// instead.
	    			localException.printStackTrace();
	    			ApiClient.showMessage(activity, activity.getString(R.string.title),
							   r, R.drawable.showmessage_error);
	    		}
	    		break;
	        }
	        super.handleMessage(message);
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    }
}
