/*
 * Loads one page of content for an ActionItem off the UI thread, then either opens it in a
 * BaseActivity or inflates a matching view into a container. The constructor shows a loading
 * dialog at once, so the task must be built on the UI thread with a Context that is an Activity.
 * doInBackground calls load, which picks the ApiClient.loadContent arguments by view type and
 * keeps the result in the response field. onPostExecute reads that field, not its argument, to
 * choose between starting an activity, adding a view or showing an error, and it dismisses the
 * dialog on all three branches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.component.LayoutRelative;
import cn.ralrotra.client3373897.view.CommodityDetailPageView;
import cn.ralrotra.client3373897.view.ContentShowView;
import cn.ralrotra.client3373897.view.PersonDetailPageView;
import cn.ralrotra.client3373897.view.WeiboDetailPageView;

public final class ContentOpenTask extends AsyncTask {

    /**
     * Set by load on the worker thread and read by onPostExecute; it stays null when loading
     * throws, which leads to the server-error message.
     */
    private ContentResponse response;

    private Context context;

    private ActionItem actionItem;

    private int openMode;

    /**
     * Created and shown in the constructor, dismissed at the end of onPostExecute.
     */
    private LoadingDialog loadingDialog;

    private String paramSuffix;

    private Intent intent;

    private InnerItem innerItem;

    private LayoutRelative container;

    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Ignores params; the task's result is the same object that load stores in response.
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        return load();
    }

    /**
     * paramSuffix is appended to the action param. openMode: 0 starts an activity, 1 starts one
     * for a result, and a negative value adds a view to the container.
     */
    public ContentOpenTask(Context context, ActionItem actionItem, String paramSuffix, int openMode, InnerItem innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.container = layoutRelative;
        this.layoutParams = layoutParams;
        this.paramSuffix = paramSuffix;
        this.loadingDialog = LoadingDialog.create(this.context);
        this.loadingDialog.show();
    }

    /**
     * Fetches page 1 for the action with paramSuffix appended to actionParam, so "p=" with suffix
     * "5" sends "p=5". Any exception is printed and swallowed, so the caller sees only a null or
     * an unsuccessful response.
     */
    private ContentResponse load() {
        try {
            switch (this.actionItem.viewType) {
                case 2:
                    // View type 2 requests a fixed width of 200 with an empty sourceId, a
                    // no-optimize value of 0 and true as the final flag.
                    this.response = ApiClient.loadContent(this.context, this.actionItem.zid, this.actionItem.actionId, "", this.actionItem.actionParam + this.paramSuffix, 1, 0, "", "", 200, this.actionItem, true);
                    break;
                // Types 3 and 301 send exactly the same request as type 2.
                case 3:
                case 301:
                    this.response = ApiClient.loadContent(this.context, this.actionItem.zid, this.actionItem.actionId, "", this.actionItem.actionParam + this.paramSuffix, 1, 0, "", "", 200, this.actionItem, true);
                    break;
                default:
                    // Any other view type sizes the content to the screen, which needs the Context
                    // to be an Activity.
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // Leaves 40 pixels of the display width, so a 720-pixel display gives 680;
                    // only a result of exactly 0 is replaced by 280.
                    int width = displayMetrics.widthPixels - 40;
                    if (width == 0) {
                        width = 280;
                    }
                    // Unlike the fixed-width branches, this passes the item's sourceId, the
                    // NoOptimize value from the htmlshow preferences (0 when unset) and false as
                    // the final flag.
                    this.response = ApiClient.loadContent(this.context, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId, this.actionItem.actionParam + this.paramSuffix, 1, this.context.getSharedPreferences("htmlshow", 0).getInt("NoOptimize", 0), "", "", width, this.actionItem, false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.response;
    }

    @Override
    protected final void onPostExecute(Object taskResult) {
        // Runs on the UI thread after load; response is checked rather than taskResult, though
        // both hold the same object.
        if (this.response != null) {
            if (this.response.status.success) {
                // A non-negative mode opens a new activity, otherwise the content is added to the container
                if (this.openMode >= 0) {
                    // The response and the action's fields travel as extras, so ContentResponse,
                    // ActionItem and InnerItem must be Serializable or Parcelable for these
                    // putExtra calls to compile.
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("HtmlPageInfo", this.response);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    if (!this.actionItem.keepHistory) {
                        // The opened activity is kept out of the history when keepHistory is false.
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Only modes 0 and 1 start the activity; any other non-negative mode builds
                    // the intent and starts nothing. Mode 1 uses request code 60234, the code
                    // ListActivityResultListener checks for.
                    if (this.openMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.openMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // Every branch builds its view with the caller's layoutParams, initialises it
                    // with the BaseActivity context, the action and the response, then adds it to
                    // container. View type 0 and any unlisted type both get a ContentShowView.
                    switch (this.actionItem.viewType) {
                        case 0:
                            ContentShowView contentView = new ContentShowView(this.context);
                            contentView.setLayoutParams(this.layoutParams);
                            contentView.init((BaseActivity) this.context, this.actionItem, this.response);
                            this.container.addView(contentView);
                            break;
                        case 2:
                            CommodityDetailPageView commodityView = new CommodityDetailPageView(this.context);
                            commodityView.setLayoutParams(this.layoutParams);
                            commodityView.init((BaseActivity) this.context, this.actionItem, this.response);
                            this.container.addView(commodityView);
                            break;
                        case 3:
                            WeiboDetailPageView weiboView = new WeiboDetailPageView(this.context);
                            weiboView.setLayoutParams(this.layoutParams);
                            weiboView.init((BaseActivity) this.context, this.actionItem, this.response);
                            this.container.addView(weiboView);
                            break;
                        case 301:
                            PersonDetailPageView personView = new PersonDetailPageView(this.context);
                            personView.setLayoutParams(this.layoutParams);
                            personView.init((BaseActivity) this.context, this.actionItem, this.response);
                            this.container.addView(personView);
                            break;
                        default:
                            ContentShowView defaultView = new ContentShowView(this.context);
                            defaultView.setLayoutParams(this.layoutParams);
                            defaultView.init((BaseActivity) this.context, this.actionItem, this.response);
                            this.container.addView(defaultView);
                            break;
                    }
                }
            } else {
                // The server answered with a failed status, so its message and the status itself
                // go to the error display.
                ActionLauncher.showError((Activity) this.context, this.response.status.message, this.response.status);
            }
        } else {
            // A null response means loading threw, so the generic server-error string is shown
            // with no status.
            ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.st_server_err), null);
        }
        // Reached after success and after both error branches.
        this.loadingDialog.dismiss();
        super.onPostExecute(taskResult);
    }
}
