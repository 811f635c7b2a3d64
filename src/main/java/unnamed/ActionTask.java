/*
 * Loads one shop's detail off the UI thread and then shows it. The constructor shows a loading
 * dialog at once, doInBackground asks ApiClient for the shop, and onPostExecute, back on the UI
 * thread, closes the dialog and picks the outcome: an error dialog, a view embedded in the
 * container, or a BaseActivity screen carrying the shop, item and inner item.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.component.LayoutRelative;
import cn.ralrotra.client3373897.view.WeShopAroundDetailView;

/**
 * Opens a shop's detail (action type 281): fetches the shop of the given id, then starts its
 * screen (mode 0, or 1 for result 60234) or embeds it (negative mode).
 */
public final class ActionTask extends AsyncTask<Object, Object, ShopDetailResult> {
	private Activity activity;
	private ActionItem item;
	private int mode;
	private String id;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;

	/** The item names its shop by its source id. */
	public ActionTask(Activity activity, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this(activity, item, mode, item.sourceId, innerItem, container, layoutParams);
	}

	public ActionTask(Activity activity, ActionItem item, int mode, String id, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.activity = activity;
		this.item = item;
		this.mode = mode;
		this.id = id;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// Shown in the constructor, so the task must be built on the UI thread and then executed,
		// or nothing dismisses the dialog.
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
	}

	@Override
	protected final ShopDetailResult doInBackground(Object... params) {
		try {
			return ApiClient.getShopDetail(activity, id);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(ShopDetailResult result) {
		progressDialog.dismiss();
		// The order matters: a null result first, then a failed status whose offered actions
		// showError can present, and only then the shop.
		if (result == null)
			ActionLauncher.showError(activity, activity.getString(R.string.st_server_err), null);
		else if (!result.status.success)
			ActionLauncher.showError(activity, result.status.message, result.status);
		else if (mode < 0) {
			// Negative mode embeds: container and layoutParams must be non-null here, and the
			// activity must be a BaseActivity for the cast.
			WeShopAroundDetailView detail = new WeShopAroundDetailView(activity);
			detail.setLayoutParams(layoutParams);
			detail.setData((BaseActivity) activity, result.shop);
			container.addView(detail);
		} else {
			Intent intent = new Intent(activity, BaseActivity.class);
			intent.putExtra("ShopDetail", result.shop);
			intent.putExtra("ActionItem", item);
			intent.putExtra("InnerItem", innerItem);
			// Mode 0 starts plainly; any other non-negative mode starts for result 60234 so the
			// caller hears back.
			if (mode == 0)
				activity.startActivity(intent);
			else
				activity.startActivityForResult(intent, 60234);
		}
	}
}
