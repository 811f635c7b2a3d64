/*
 * Handles payment results posted as messages with what 1 and a String result in obj; other what
 * values only reach the base handler. It hides the progress view, cuts the resultStatus code out
 * of the string, and first checks whether AlixHasPaid reports the order as already paid. A code of
 * {9000} finishes the pay screen and opens BaseActivity with buyok true; any other code shows the
 * matching alpay_error_ string.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.WeShopPayActivity;

public final class PayResultHandler2 extends Handler {
	private WeShopPayActivity activity;

	public PayResultHandler2(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			// A non-String obj throws here and is only logged by the outer catch.
			String s = (String) msg.obj;
			switch (msg.what) {
				case 1:
					this.activity.hideProgress();
					
					try {

						// The code runs from just after "resultStatus=" through the next "}",
						// braces kept: for "resultStatus={123};x", index is 0, resultStart is 13,
						// resultEnd is 18 and resultCode is "{123}". If no "}" follows, resultEnd
						// is -1, substring throws, and the inner catch shows the raw string.
						int index = s.indexOf("resultStatus=");
						int resultStart = index + "resultStatus=".length();
						int resultEnd = s.indexOf("}",resultStart);
						String resultCode = s.substring(resultStart,resultEnd + 1);
						
                        AlixHasPaid hasPaid = new AlixHasPaid(s);
                        // This check comes first, so an order that AlixHasPaid reports as paid
                        // shows the has_paid notice whatever the code says.
                        boolean hasPay = hasPaid.checkPaid(WeShopPayActivity.getPayData(activity).orderId) == 1;

                        if (hasPay) {
                            ApiClient.showMessage(this.activity, this.activity.getString(R.string.notify), 
                            		this.activity.getResources().getString(R.string.has_paid), 
                            		android.R.drawable.ic_dialog_alert);
                        } else if (resultCode.equals("{9000}")) {
							// A screen started with request code 60235 passes 60235 back; any
							// other start passes 1.
							if (WeShopPayActivity.getRequestCode(this.activity) != 60235) {
								this.activity.setResult(1);
							} else {
								this.activity.setResult(60235);
							}
							this.activity.finish();
							Intent intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
							ActionItem action2 = new ActionItem();
							action2.actionType = 200003;
							intent.putExtra("buyok", true);
							intent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
							intent.putExtra("ActionItem", action2);
							this.activity.startActivityForResult(intent, 60234);
						} else {
							// The braces are stripped to form the resource name, so "{123}" looks
							// up alpay_error_123; if no such string exists, getString throws and
							// the inner catch shows the raw string.
							ApiClient.showMessage(this.activity, this.activity.getString(R.string.notify), 
									this.activity.getString(this.activity.getResources().getIdentifier(
											"alpay_error_" + resultCode.substring(1, resultCode.length() - 1), 
											"string",
											this.activity.getPackageName())), 
								R.drawable.exclamation);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
						ApiClient.showMessage(this.activity, this.activity.getString(R.string.notify), s, R.drawable.exclamation);
					}
					break;
			}
			super.handleMessage(msg);
		} catch (Exception err) {
			err.printStackTrace();
		}
	}
}
