/*
 * Shows an item's comments in a list with a state image above it and a comment box below it. init
 * chooses the comment URL by action type, writes it into the action, builds the views, registers
 * an activity-result listener and posts a first refresh. Loads run on new threads:
 * CommentPageLoadTask loads the page at pageIndex, CommentRefreshTask runs after pageIndex is
 * reset to 1, and CommentLoadTask starts from the state image. showComments posts CommentMergeTask
 * to the UI thread, and isRefreshing tells whether the fetched page replaces the list or is
 * appended. The static accessors give those tasks access to the private state.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.LoadMoreListener;
import unnamed.ApiClient;
import unnamed.CommentAdapter;
import unnamed.CommentListRefreshRunnable;
import unnamed.CommentListResultListener;
import unnamed.CommentLoadTask;
import unnamed.CommentPageLoadTask;
import unnamed.CommentMergeTask;
import unnamed.CommentPage;
import unnamed.CommentRefreshTask;
import unnamed.CommentSendTask;
import unnamed.LoadingDialog;

/**
 * The comments of an item, 20 a page, the next page loaded at the list's end: the state image
 * switches between all comments and the user's own, the box below sends a comment or a reply.
 * Action type 222 lists the comments with their likes; 221 lists them plainly, with reply and the
 * commenter's homepage.
 */
public class WeShopCommentListView extends LinearLayout {
	/** The list, which knows whether the last page is shown. */
	public static class CommentListView extends ListView {
		/**
		 * Public so outside code can set it; while it is true, the scroll listener loads no more
		 * pages.
		 */
		public boolean isLastPage;

		public CommentListView(Context context) {
			super(context);
		}
	}

	private BaseActivity activity;
	private ActionItem action;
	private String baseUrl;
	private CommentAdapter adapter;
	/** Loads the next page when the list is scrolled to its end. */
	private final AdapterConfig adapterConfig = new AdapterConfig(new LoadMoreListener() {
		@Override
		public void onLoadMore(int first, int visible, int total) {
			// With 20 rows, 15 first and 5 visible, 15 + 5 >= 20, so page 2 loads unless it is the
			// last page or a load is marked running. total > 0 stops an empty list from triggering
			// a load.
			if (total > 0 && first + visible >= total && !listView.isLastPage && !loading) {
				// The index is raised before the thread starts, so the new page number is already
				// set when the task runs.
				pageIndex++;
				new Thread(new CommentPageLoadTask(WeShopCommentListView.this)).start();
			}
		}
	});
	private CommentPage commentPage;
	/**
	 * The same list instance lasts the view's whole life; only its contents change.
	 */
	private final ArrayList comments = new ArrayList();
	/**
	 * Bound to the looper of the thread that constructs the view, which is where showComments and
	 * the first refresh run.
	 */
	private final Handler uiHandler = new Handler();
	private InputMethodManager inputMethodManager;
	private CommentListView listView;
	private ImageView stateImage;
	private EditText commentInput;
	private Dialog progressDialog;
	/**
	 * Starts at 1, which isRefreshing treats as the first page.
	 */
	private int pageIndex = 1;
	private int pageCount;
	private boolean loading;
	private boolean selfOnly;
	private String replyPrefix;
	/**
	 * Reply target ids stay 0 until set through their setters.
	 */
	private long replyCommentId;
	private long replyUserId;

	public WeShopCommentListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		// Action type 222 selects one comment URL; any other type selects the other.
		baseUrl = ApiClient.getCommentUrl(activity, action.actionType == 222, action.actionParam);
		// Overwrites the action's own url with the comment base URL.
		action.url = baseUrl;
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		progressDialog = LoadingDialog.create(activity);
		stateImage = new ImageView(activity);
		stateImage.setImageResource(R.drawable.state_pic_all);
		stateImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is shown before the load thread starts.
				progressDialog.show();
				new Thread(new CommentLoadTask(WeShopCommentListView.this)).start();
			}
		});
		addView(stateImage);
		listView = new CommentListView(activity);
		// The AdapterConfig above serves as the scroll listener that triggers page loads.
		listView.setOnScrollListener(adapterConfig);
		addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout inputRow = new LinearLayout(activity);
		commentInput = new EditText(activity);
		commentInput.setBackgroundResource(R.drawable.input_frame_unselected);
		inputRow.addView(commentInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(activity);
		send.setText(R.string.comment_send);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new Thread(new CommentSendTask(WeShopCommentListView.this)).start();
			}
		});
		inputRow.addView(send);
		addView(inputRow);
		// Replaces any result listener the activity already held.
		activity.activityResultListener = new CommentListResultListener(this);
		// Posted rather than run inline, so the first refresh runs after init has built every
		// view.
		uiHandler.post(new CommentListRefreshRunnable(this));
	}

	/** Loads the page at the current page index. */
	public static void loadComments(WeShopCommentListView view) {
		new Thread(new CommentPageLoadTask(view)).start();
	}

	/** Loads the first page again in place of the list. */
	public static void reloadComments(WeShopCommentListView view) {
		// The index is reset before the thread starts, so isRefreshing is true while this load's
		// page is merged.
		view.pageIndex = 1;
		new Thread(new CommentRefreshTask(view)).start();
	}

	/** Puts the fetched page into the list, on the UI thread. */
	public static void showComments(WeShopCommentListView view) {
		// Posted so the merge touches the list on the handler's thread, not on the loading thread.
		view.uiHandler.post(new CommentMergeTask(view));
	}

	public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
		// Passes the text to the activity's own message display, with null as its second argument.
		activity.showMessage(message, null);
	}

	/** The first page replaces the list; later pages are added to it. */
	public static boolean isRefreshing(WeShopCommentListView view) {
		// Page 1 (or 0) replaces the list; page 2 and higher are appended.
		return view.pageIndex <= 1;
	}

	public static ActionItem getAction(WeShopCommentListView view) {
		return view.action;
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static String getBaseUrl(WeShopCommentListView view) {
		return view.baseUrl;
	}

	public static CommentAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopCommentListView view, CommentAdapter adapter) {
		view.adapter = adapter;
	}

	public static AdapterConfig getAdapterConfig(WeShopCommentListView view) {
		return view.adapterConfig;
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.commentInput;
	}

	public static CommentPage getCommentPage(WeShopCommentListView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
		view.commentPage = page;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static Handler getUiHandler(WeShopCommentListView view) {
		return view.uiHandler;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		return view.inputMethodManager;
	}

	public static CommentListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int count) {
		view.pageCount = count;
	}

	public static int getPageIndex(WeShopCommentListView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopCommentListView view, int index) {
		view.pageIndex = index;
	}

	public static Dialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long id) {
		view.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id) {
		view.replyUserId = id;
	}

	public static ImageView getStateImage(WeShopCommentListView view) {
		return view.stateImage;
	}

	public static boolean isSelfOnly(WeShopCommentListView view) {
		return view.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
		view.selfOnly = selfOnly;
	}

	/**
	 * No getter exists for this flag; within this class only the scroll listener reads it.
	 */
	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}
}
