/*
 * Loads page data for an action in the background and then shows it according to type. The
 * constructor shows a loading dialog at once, and doInBackground fetches page 1 with 20 entries
 * into the result field. onPostExecute, on the UI thread, either starts BaseActivity with the
 * result and the action's fields as extras, or embeds a personal-center view into the given
 * layout. On failure it shows an error instead, and in every case it then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.component.LayoutRelative;
import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask {
	private Context context;
	private ActionItem params;
	private int type;
	private InnerItem innerItem;
	
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private HomePageResult result;
	private LoadingDialog dialog;
	private Intent intent;

	public HomePageLoadTask(Context context, ActionItem params, int type, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.params = params;
		this.type = type;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		
		// The dialog appears when the task is constructed, before execute, and onPostExecute
		// closes it.
		this.dialog = LoadingDialog.create(this.context);
		this.dialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object[] args) {
		try {
			// When this call throws, result stays null, and onPostExecute reports a null result as
			// a server error.
			this.result = ApiClient.getPageData(this.context, this.params.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			
			this.dialog.dismiss();
		}
		
		return this.result;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		if (this.result != null) {
			if (this.result.statusInfo.success) {
				// A negative type embeds the personal center instead of starting an activity
				if (this.type >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					
					this.intent.putExtra("HomePage", this.result);
					this.intent.putExtra("ActionItem", this.params);
					this.intent.putExtra("ZID", this.params.zid);
					this.intent.putExtra("ActionID", this.params.actionId);
					this.intent.putExtra("SourceID", this.params.sourceId);
					this.intent.putExtra("ActionParam", this.params.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					
					// Unless the action asks to keep history, the started activity is left out of
					// the back stack once the user leaves it.
					if (!this.params.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					// Type 0 starts the activity plainly. Type 1 starts it for a result with
					// request code 60234. Any other non-negative type builds the intent without
					// starting it.
					if (this.type == 0) {
						this.context.startActivity(this.intent);
					} else if (this.type == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					// This branch needs a BaseActivity context, plus the layout and layout params
					// given to the constructor.
					WeShopPersonalCenterView personalCenter = new WeShopPersonalCenterView(this.context);
					
					personalCenter.setLayoutParams(this.layoutParams);
					personalCenter.bind((BaseActivity) this.context, this.params, this.result);
					
					this.layout.addView(personalCenter);
				}
			} else {
				// The server's status message is shown, and the context must be an Activity.
				ActionLauncher.showError((Activity) this.context, this.result.statusInfo.message, this.result.statusInfo);
			}
		} else {
			ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.st_server_err), null);
		}
		
		this.dialog.dismiss();
		super.onPostExecute(result);
	}
}
