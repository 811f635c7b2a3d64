/*
 * Builds a person page as a vertical stack of avatar, name, summary and body text, filled from
 * data fetched off the UI thread. init creates the four child views, the loading dialog and a
 * PersonDetailLoadTask bound to this view, then calls loadPage, which shows the dialog and runs
 * that task on a new thread. The static accessors expose the view's private state to that task.
 * showDetail posts its widget updates through the view's handler, and showActionMenu closes the
 * dialog and passes the server's menu to ActionLauncher.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.ralrotra.client3373897.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionMenuData;
import unnamed.ApiClient;
import unnamed.ContentResponse;
import unnamed.DetailItem;
import unnamed.DisplayUtil;
import unnamed.LoadingDialog;
import unnamed.PersonDetailLoadTask;
import unnamed.TextPart;

/**
 * A person's page: avatar, name, summary and text, loaded again from the server on its own
 * thread; a failure offers Retry and Exit.
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem request;
	private ContentResponse personData;
	/**
	 * Bound to the looper of the thread that constructs the view, so showDetail's posts run there
	 * and not on the loading thread.
	 */
	private final Handler handler = new Handler();
	private Dialog progressDialog;
	private Runnable loadTask;
	private boolean loading;
	private ImageView avatarView;
	private TextView nameView;
	private TextView summaryView;
	private TextView textView;

	public PersonDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem item, ContentResponse response) {
		this.activity = activity;
		request = item;
		personData = response;
		avatarView = new ImageView(activity);
		addView(avatarView);
		nameView = new TextView(activity);
		addView(nameView);
		summaryView = new TextView(activity);
		addView(summaryView);
		textView = new TextView(activity);
		addView(textView);
		// The dialog and the task must both exist before loadPage, which shows the one and starts
		// the other.
		progressDialog = LoadingDialog.create(activity);
		loadTask = new PersonDetailLoadTask(this);
		// The first load starts at once. Each call to init adds four more child views, so init is
		// meant to run once per view.
		loadPage(this, activity);
	}

	/** Shows the menu the server offers in place of the page. */
	public void showActionMenu(BaseActivity activity, ActionMenuData menuData) {
		// progressDialog is created in init, so this needs init to have run first.
		progressDialog.dismiss();
		ActionLauncher.showError(activity, menuData.message, menuData);
	}

	public static void loadPage(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		// Each call starts a new thread running the same loadTask instance.
		new Thread(view.loadTask).start();
	}

	/** Shows the person, on the UI thread. */
	public static void showDetail(final PersonDetailPageView view, final BaseActivity activity, final DetailItem content) {
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				// A null detail leaves the page as it was, though the dialog is not touched here.
				if (content == null)
					return;
				// 48 dp converted to pixels serves both as the requested image size and as the
				// load size, so the avatar is square.
				int size = DisplayUtil.dip2px(activity, 48F);
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, content.header.avatarUrl, size, size), view.avatarView, activity.placeholder, size, size, null, 0);
				view.nameView.setText(content.header.name);
				view.summaryView.setText(content.summary);
				StringBuilder text = new StringBuilder();
				// Parts are joined with nothing between them, so "Hi " and "there" show as "Hi
				// there".
				for (TextPart part : (ArrayList<TextPart>) content.textParts)
					text.append(part.text);
				view.textView.setText(text);
			}
		});
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getRequest(PersonDetailPageView view) {
		return view.request;
	}

	public static ContentResponse getPersonData(PersonDetailPageView view) {
		return view.personData;
	}

	public static void setPersonData(PersonDetailPageView view, ContentResponse data) {
		view.personData = data;
	}

	public static Runnable getLoadTask(PersonDetailPageView view) {
		return view.loadTask;
	}

	public static Dialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	/**
	 * The loading flag is only stored here; nothing in this class reads it to block a second load.
	 */
	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
