/*
 * AsyncTask that gets payment parameters from the server, then starts the chosen payment. In the
 * background it builds the PayGet URL, stores the parsed PayResponse on the activity, and returns
 * whether its status succeeded; an exception returns false. With a true result, pay type 1 hands
 * the orderInfo and the activity's handler to PayProcessor, and when that returns true, swaps the
 * progress dialog for a waiting one. Pay type 2 closes the dialog and calls PayUtil.startPay, and
 * a non-zero return offers retry or cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3373897.PaylistActivity;
import cn.ralrotra.client3373897.R;

/**
 * 获取支付参数后调用支付宝或银联支付
 * 
 */
public final class PayStartTask extends AsyncTask {
	private ActionItem request;
	private Context context;
	/**
	 * Sent as PayType and used to choose the branch after the request. Values other than 1 and 2
	 * do nothing there.
	 */
	private int payType;
	final PaylistActivity activity;

	public PayStartTask(PaylistActivity activity, ActionItem request, Context context, int payType) {
		this.activity = activity;
		this.request = request;
		this.context = context;
		this.payType = payType;
	}
	
	protected final Object doInBackground(Object[] params) { // 根据传入的参数做后台操作，返回结果
		return fetchPayStatus();
	}

	protected final void onPostExecute(Object o) { // 请求结束后调用,用于显示后台操作的结果或关闭对话框
		Boolean r = (Boolean)o;
		// On false no dialog is closed and no message is shown here.
		if (r.booleanValue()) {
			try {
				switch(payType) {
				case 1: // 支付宝支付
		    		if(new PayProcessor().pay(PaylistActivity.getPayResponse(activity)
		    				.orderInfo, PaylistActivity.getHandler(activity), 1, activity)) {
		    			activity.dismissProgressDialog();
		    			PaylistActivity.setProgressDialog(activity, ApiClient.showProgress(activity, null, activity.getString(R.string.waiting_use_alpay), false));
		    		}
					break;
				case 2: // 银联支付
					activity.dismissProgressDialog();
					String payOrder = PaylistActivity.getPayResponse(activity).orderInfo;
					int result = PayUtil.startPay(activity, null, null, payOrder, "00");
				    if(result != 0) { // 调用失败，出现对话框
				        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				        builder
				        	.setIcon(R.drawable.messagebox_logo)
				        	.setTitle(R.string.title)
				        	.setMessage(R.string.unionpay_failure)
				        	.setPositiveButton(R.string.try_againstr, new PayRetryListener(this))
				        	.setNegativeButton(R.string.cancel, new PayCancelListener(this));
				        builder.create().show();
				    }
					break;
				default: break;
				}
			} catch (Exception e) {
				// Any exception from either payment branch shows the storage status toast.
				Toast.makeText(activity, R.string.sdcard_status_error, Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(r);
	}
	
	private Boolean fetchPayStatus() {
		boolean r = true;
		try {
			PaylistActivity activity = this.activity;
			Context context = this.context;
			ActionItem request = this.request;
			int payType = this.payType;
			StringBuilder url = new StringBuilder(ServerUrls.getServerUrl(context, request.server));
			url.append("" + "/pay/PayGet." + ServerUrls.pageExtension + "?");
			url.append("ActionID=");
			url.append(request.actionId);
			url.append("&SourceID=");
			url.append(request.sourceId);
			url.append("&ZID=");
			url.append(request.zid);
			// zidSuffix is appended straight after the ZID value, with no separator.
			url.append(request.zidSuffix);
			url.append("&PayType=");
			url.append(payType);
			url.append("&UIControl=");
			url.append(request.uiControl);
			url.append(ServerUrls.getCommonParams(context));
			// The fourth argument is true only when cacheTime is zero or more, so a negative
			// cacheTime sets that flag to false.
			PayResponse response = new PayResponse(HttpClient.fetch(context, url.toString(), request.cacheTime,
					request.cacheTime >= 0, false)); // 服务器返回支付参数
			PaylistActivity.setPayResponse(activity, response);
			if (!PaylistActivity.getPayResponse(this.activity).status.success)
				r = false;
		} catch (Exception e) {
			e.printStackTrace();
			r = false;
		}
		
		return r;
	}
}
