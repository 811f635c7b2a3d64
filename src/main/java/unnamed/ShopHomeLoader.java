/*
 * AsyncTask that loads a shop home page and then displays it. The constructor shows a loading
 * dialog, and doInBackground fetches the wsindex URL built from the action's parameters and parses
 * a ShopHomeResult into a field. onPostExecute then starts a screen carrying the result, embeds a
 * WeShopShopHomeView in the given container, or shows an error, and finally dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.component.LayoutRelative;
import cn.ralrotra.client3373897.view.WeShopShopHomeView;

/**
 * network loader for the weshop shop home page
 *
 */
public final class ShopHomeLoader extends AsyncTask<Void, Void, ShopHomeResult> {
	
	/**
	 * Set by loadShopHome and read by onPostExecute; it stays null when the fetch or parse throws.
	 */
	private ShopHomeResult shopHomeResult;
	private ActionItem actionItem;
	private Context context;
	/**
	 * 0 starts a new activity without result and 1 starts one for result with request code 60234;
	 * values above 1 build the intent but start nothing, and negative values embed the view in
	 * cvContainer.
	 */
	private int openMode;
	private InnerItem innerItem;
	private Intent intent;
	private LoadingDialog progressDialog;
	private LayoutRelative cvContainer;
	private RelativeLayout.LayoutParams fillLayoutParams;
	
	public ShopHomeLoader(Context context, ActionItem actionItem, int openMode,
			InnerItem innerItem, LayoutRelative viewGroup, android.widget.RelativeLayout.LayoutParams fillLayoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.cvContainer = viewGroup;
		this.fillLayoutParams = fillLayoutParams;
		// The dialog is shown as soon as the loader is constructed, before execute is called.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected ShopHomeResult doInBackground(Void... params) {
		return loadShopHome();
	}

	@Override
	protected void onPostExecute(ShopHomeResult result) {
		
		// The field, not the result parameter, decides the outcome; both hold the same object
		// because doInBackground returns the field.
		if(this.shopHomeResult != null) {
			
			if(this.shopHomeResult.status.success == true) {
				
				if(openMode >= 0) {
						// open the shop home in a new activity
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopHomeIndex", this.shopHomeResult);
					intent.putExtra("ActionItem",actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Unless the action keeps history, the new activity is marked NO_HISTORY and
					// leaves the back stack once the user navigates away.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (openMode == 0)
						context.startActivity(intent);
					else if (openMode == 1)
						((Activity) context).startActivityForResult(intent, 60234);
				} else {
						// otherwise show the shop home inside the container
					WeShopShopHomeView cv = new WeShopShopHomeView(context);
					cv.setLayoutParams(fillLayoutParams);
					// The embedded path casts context to BaseActivity, and the error paths cast it
					// to Activity.
					cv.bind((BaseActivity) context,actionItem,this.shopHomeResult);
					cvContainer.addView(cv);
				}
		
				
			} else {
				ActionLauncher.showError((Activity)context, shopHomeResult.status.message, shopHomeResult.status);
			}
			
		} else {
			// A null result, from a failed fetch or parse, shows the generic some_error_occured
			// message.
			ActionLauncher.showError((Activity)context,context.getString(R.string.some_error_occured), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
		
	private ShopHomeResult loadShopHome() {
		
		try {
			String url = ServerUrls.getServerUrl(context, "") + "/weshop/shop/wsindex." + ServerUrls.pageExtension + "?" + actionItem.actionParam + ServerUrls.getCommonParams(context);
			String result = HttpClient.fetch(context, url, 0, true, false);
			this.shopHomeResult = new ShopHomeResult(result);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return this.shopHomeResult;
	}
}
