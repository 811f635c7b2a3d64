/*
 * Fetches an action group from the server in the background, then shows it by starting a
 * BaseActivity or by embedding a new ActionView in a given layout. The constructor shows a loading
 * dialog at once. doInBackground stores the fetched group in the result field, and onPostExecute
 * reads that field rather than its argument. onPostExecute reports any failure and dismisses the
 * dialog on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.component.LayoutRelative;
import cn.ralrotra.client3373897.view.ActionView;

public final class ActionLaunchTask extends AsyncTask
{
	private ActionItem actionItem;
	private String actionParam;
	/**
	 * Zero starts the screen and one starts it for a result. Any negative value embeds the view
	 * into layout. Other positive values build the intent but start nothing.
	 */
	private int mode;
	private int shareType;
	private Context context;
	private LoadingDialog progressDialog;
	private InnerItem innerItem;
	private ActionGroup result;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative layout;
	private Intent intent;

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return requestAction();
	}

	@Override
	protected final void onPostExecute(Object taskResult)
	{
		// A null result gets the generic server error string. A result with an unsuccessful status
		// gets the server's own message.
		if (this.result != null)
			if (this.result.status.success)
			{
				if (this.mode >= 0)
				{
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ApiFormShowList", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					// The extra carries only the item's actionParam, not the string combined with
					// the constructor's value.
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					this.intent.putExtra("ShareType", this.shareType);
					
					// FLAG_ACTIVITY_NO_HISTORY is set unless the item asks for a new task.
					if (!this.actionItem.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 1 casts the context to Activity and uses request code 60234, so the
					// caller must pass an activity in that case.
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity)this.context).startActivityForResult(this.intent, 60234);
				}
				else
				{
					// The embedded view uses the layout params given to the constructor, with the
					// context cast to BaseActivity.
					ActionView actionView = new ActionView(this.context);
					actionView.setLayoutParams(this.layoutParams);
					actionView.setup((BaseActivity)this.context, this.actionItem, this.result, 0);
					this.layout.addView(actionView);
				}
			}
			else
			{
				ActionLauncher.showError((Activity)this.context, this.result.status.message, this.result.status);
			}
		else
		{
			ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.st_server_err), null);
		}
		// This runs after every branch, errors included, so the dialog opened in the constructor
		// is always closed.
		this.progressDialog.dismiss();
		super.onPostExecute(taskResult);
	}

	public ActionLaunchTask(Context context, ActionItem actionItem, String actionParam, int shareType, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.shareType = shareType;
		this.actionParam = actionParam;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private ActionGroup requestAction()
	{
		try
		{
			// The parameter string sent is the item's own actionParam followed by the one passed
			// to the constructor.
			this.result = ApiClient.fetchActionGroup(this.context, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId, this.actionItem.actionParam + this.actionParam, this.actionItem, false);
		}
		catch (Exception e)
		{
			// A failure is only printed. result stays null, so onPostExecute shows the generic
			// server error.
			e.printStackTrace();
		}
		return this.result;
	}
}
