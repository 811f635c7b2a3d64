/*
 * Reads the TID, toUID, TIDs and ResultCode extras and shows one button per PayTypeList entry,
 * plus a check and a give-up button. A pay button shows progress and runs pay on a new thread: pay
 * asks /pay/PayGet for the pay info, keeps it in payData and hands it to PayProcessor along with
 * PayResultHandler2. When the server refuses or the call fails, pay returns to the UI thread to
 * hide progress and show the error. The dialog listeners reach the ids, the request code and the
 * handler through the static getters.
 */
package cn.ralrotra.client3373897;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionMenuData;
import unnamed.ApiClient;
import unnamed.HttpClient;
import unnamed.PayCheckDialogListener;
import unnamed.PayConfirmDialogListener;
import unnamed.PayProcessor;
import unnamed.PayResponse;
import unnamed.PayResultHandler2;
import unnamed.ServerUrls;

/**
 * 订单支付: pays the trades of an order (TID, or the TIDs of a submitted order cart) with one of
 * the pay types, checks the payment with the server, or gives up.
 */
public class WeShopPayActivity extends Activity {
	/** What the payment SDK is given: the order's id and its pay info from the server. */
	public static class PayData {
		/**
		 * Either the TIDs string or TID written in decimal, set once in onCreate.
		 */
		public String orderId;
		public String orderInfo;
	}

	/**
	 * Zero when the TID extra is absent.
	 */
	private long tid;
	private long toUid;
	private String tids;
	private int requestCode;
	private PayData payData = new PayData();
	private Handler handler;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tid = getIntent().getLongExtra("TID", 0);
		toUid = getIntent().getLongExtra("toUID", 0);
		// A missing TIDs extra becomes "" so the length test below can run.
		tids = getIntent().getStringExtra("TIDs") == null ? "" : getIntent().getStringExtra("TIDs");
		// Read from the ResultCode extra and passed on to PayCheckDialogListener.
		requestCode = getIntent().getIntExtra("ResultCode", 0);
		// TIDs wins when non-empty; with TIDs "" and TID 1024 the order id is "1024".
		payData.orderId = tids.length() > 0 ? tids : String.valueOf(tid);
		handler = new PayResultHandler2(this);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView order = new TextView(this);
		order.setText(getString(R.string.pay_order, payData.orderId));
		layout.addView(order);
		ArrayList<ActionItem> payTypes = (ArrayList<ActionItem>) getIntent().getSerializableExtra("PayTypeList");
		// A missing list adds no pay buttons; the null test is part of the loop condition.
		for (int i = 0; payTypes != null && i < payTypes.size(); i++) {
			Button pay = new Button(this);
			pay.setText(payTypes.get(i).title);
			pay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Shown on the UI thread before the network work, which runs on its own thread
					// because pay does HTTP.
					progressDialog = ApiClient.showProgress(WeShopPayActivity.this, null, getString(R.string.waiting_use_alpay), false);
					new Thread(new Runnable() {
						@Override
						public void run() {
							pay();
						}
					}).start();
				}
			});
			layout.addView(pay);
		}
		Button check = new Button(this);
		check.setText(R.string.pay_check);
		check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks for confirmation first; Cancel only closes the dialog.
				new AlertDialog.Builder(WeShopPayActivity.this).setTitle(R.string.notify).setMessage(R.string.pay_check_ask)
						.setPositiveButton(R.string.ok, new PayCheckDialogListener(WeShopPayActivity.this, requestCode))
						.setNegativeButton(R.string.cancel, null).show();
			}
		});
		layout.addView(check);
		Button giveUp = new Button(this);
		giveUp.setText(R.string.give_up);
		giveUp.setOnClickListener(new PayConfirmDialogListener(this));
		layout.addView(giveUp);
		setContentView(layout);
	}

	/** Pays with the order's pay info (its amount) as /pay/PayGet gives it; a refusal is shown. */
	private void pay() {
		ActionMenuData status = null;
		try {
			PayResponse response = new PayResponse(HttpClient.fetch(this, ServerUrls.getServerUrl(this, "") + "/pay/PayGet." + ServerUrls.pageExtension
					+ "?SourceID=" + payData.orderId + "&PayType=1" + ServerUrls.getCommonParams(this), 0, false, false));
			// On success pay returns early and leaves the progress dialog up.
			if (response.status.success) {
				payData.orderInfo = response.orderInfo;
				new PayProcessor().pay(payData.orderInfo, handler, 1, this);
				return;
			}
			// Kept only when the server refused; it stays null when the request threw.
			status = response.status;
		} catch (Exception e) {
			e.printStackTrace();
		}
		final ActionMenuData refused = status;
		// Runs on the UI thread because pay itself runs on a worker thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				hideProgress();
				// A null status (the request threw) shows the generic server error text; otherwise
				// the server's own message is shown.
				ActionLauncher.showError(WeShopPayActivity.this, refused == null ? getString(R.string.st_server_err) : refused.message, refused);
			}
		});
	}

	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public static PayData getPayData(WeShopPayActivity activity) {
		return activity.payData;
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.requestCode;
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}

	public static long getTid(WeShopPayActivity activity) {
		return activity.tid;
	}

	public static String getTids(WeShopPayActivity activity) {
		return activity.tids;
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}
}
