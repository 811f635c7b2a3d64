/*
 * Shows one button per pay type taken from a fixed array; a tap shows a progress dialog and runs
 * PayStartTask with the action and the pay type. PayResultHandler, made in onCreate, and the
 * static accessors let the other classes store the server's PayResponse and reach the handler. The
 * UnionPay plug-in's answer comes back through onActivityResult.
 */
package cn.ralrotra.client3373897;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.PayDismissListener;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.PayStartTask;

/**
 * 支付方式列表: pays the action's order by Alipay (pay type 1) or UnionPay (2) with the pay
 * parameters the server gives; a paid order finishes with the action's uiControl as result.
 */
public class PaylistActivity extends Activity {
	public ActionItem action;
	private PayResponse payResponse;
	private Handler handler;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		handler = new PayResultHandler(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		int[] names = { R.string.pay_alipay, R.string.pay_unionpay };
		for (int i = 0; i < names.length; i++) {
			// Array position 0 becomes pay type 1 and position 1 becomes pay type 2; the final
			// copy is what the click listener captures for its button.
			final int payType = i + 1;
			Button pay = new Button(this);
			pay.setText(names[i]);
			pay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog only exists after the first tap, which is why
					// dismissProgressDialog checks for null.
					progressDialog = ApiClient.showProgress(PaylistActivity.this, null, getString(R.string.loading), true);
					new PayStartTask(PaylistActivity.this, action, PaylistActivity.this, payType).execute();
				}
			});
			layout.addView(pay);
		}
		setContentView(layout);
	}

	/** The UnionPay plug-in's result ("success", "fail" or "cancel") shows in a dialog whose OK closes the list. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result with no data or no pay_result extra shows nothing.
		if (data == null || data.getStringExtra("pay_result") == null)
			return;
		// The result word picks a string resource by name, e.g. "SUCCESS" becomes
		// unionpay_result_success; getIdentifier gives 0 when no string of that name exists.
		int message = getResources().getIdentifier("unionpay_result_" + data.getStringExtra("pay_result").toLowerCase(), "string", getPackageName());
		new AlertDialog.Builder(this).setTitle(R.string.title).setMessage(message).setPositiveButton(R.string.ok, new PayDismissListener(this)).show();
	}

	public void dismissProgressDialog() {
		// Guards against the case where no payment was started or the dialog is already closed.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static Handler getHandler(PaylistActivity activity) {
		return activity.handler;
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}
}
