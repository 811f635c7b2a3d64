/*
 * Opens an action's module page: the constructor shows a loading dialog, the background step
 * fetches the page through the API client, and the UI-thread step either starts a page activity
 * with the page and action data as extras, embeds the page inline in a given container, or shows
 * an error. The mode chosen at construction decides which, and the context must be an Activity, or
 * a BaseActivity for inline display.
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
import cn.ralrotra.client3373897.view.ModulePageView;

public final class ActionOpenTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private ModulePage page;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private String path;
	private LoadingDialog dialog;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadPage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ModulePage modulePage = (ModulePage) result;
		if (page != null) {
			if (page.result.success) {
				// Mode 0 starts the activity, mode 1 starts it for a result, and a negative mode
				// embeds the page inline; other non-negative values build the intent without
				// starting anything.
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", page);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// When the action asks not to keep history, the started activity is left out
					// of the back stack once the user leaves it.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (mode == 0)
						context.startActivity(intent);
					else if (mode == 1)
						((Activity) context).startActivityForResult(intent, 60234);
				} else {
					// Negative mode: show the page inline in the given container
					ModulePageView view = new ModulePageView(context);
					view.setLayoutParams(params);
					view.bind((BaseActivity) context, actionItem, page);
					container.addView(view);
				}
			} else
				ActionLauncher.showError((Activity) context, page.result.message, page.result);
		} else
			ActionLauncher.showError((Activity) context, context.getString(R.string.error_action), null);
		// Dismissed on every path, whether the result was success, a failed status or no page at
		// all.
		dialog.dismiss();
		super.onPostExecute(modulePage);
	}
	
	public ActionOpenTask(Context contextParam, ActionItem actionItemParam, String pathParam, int modeParam, InnerItem innerItemParam, LayoutRelative containerParam, RelativeLayout.LayoutParams paramsParam) {
		context = contextParam;
		actionItem = actionItemParam;
		mode = modeParam;
		innerItem = innerItemParam;
		container = containerParam;
		params = paramsParam;
		path = pathParam;
		// The dialog is shown during construction, on the thread that creates the task, before
		// execute is called.
		dialog = LoadingDialog.create(contextParam);
		dialog.show();
	}

	private ModulePage loadPage() {
		try {
			// The request argument is actionParam with path appended as plain text. If an
			// exception is thrown, page stays null, and onPostExecute then reports the generic
			// action error.
			page = ApiClient.loadModulePage(context, actionItem.moduleName, actionItem.actionParam + path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}
}
