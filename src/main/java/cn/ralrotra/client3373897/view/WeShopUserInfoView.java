/*
 * The user centre page. The constructor builds a content column whose top 150dp frame, holding a
 * "loading" panel, sits above the view's edge through a negative top margin. It then installs the
 * result listener, sets the title and calls load. load fetches the user's page on a new thread and
 * posts show to the main looper. show fills the name, avatar, action rows and banner, then starts
 * OrderCountLoader for the badges. dispatchTouchEvent records the vertical drag and feeds
 * WeShopDrawerTouchListener. That listener can reveal the panel through setProgress and trigger a
 * reload through showPanel, which hides the panel again once show runs.
 */
package cn.ralrotra.client3373897.view;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.MyApplication;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.component.RoundImageView;
import unnamed.ActionEntry;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.DisplayUtil;
import unnamed.OrderCountLoader;
import unnamed.ResponseItem;
import unnamed.UserInfo;
import unnamed.UserInfoActivityResultListener;
import unnamed.UserInfoBannerClickListener;
import unnamed.UserInfoFilterClickListener;
import unnamed.UserInfoResponse;
import unnamed.WeShopAvatarClickListener;
import unnamed.WeShopAvatarLoadRunnable;
import unnamed.WeShopHomepageClickListener;
import unnamed.WeShopUserInfoOptionClickListener;
import unnamed.WeShopDetailClickListener;
import unnamed.WeShopDrawerTouchListener;
import unnamed.WeShopFieldClickListener;
import unnamed.WeShopFilterType3ClickListener;
import unnamed.WeShopFilterType4ClickListener;
import unnamed.WeShopFilterType5ClickListener;
import unnamed.WeShopFilterType8ClickListener;
import unnamed.WeShopFirstItemClickListener;
import unnamed.WeShopFirstListClickListener;
import unnamed.WeShopHeaderClickListener;
import unnamed.WeShopPayClickListener;
import unnamed.WeShopSecondItemClickListener;
import unnamed.WeShopSecondListClickListener;
import unnamed.WeShopThirdListClickListener;

/**
 * 用户中心: the user's avatar and name, the order-count badges, the actions of the user's page, the
 * banner, and a panel pulled down from above the content to reload.
 */
public class WeShopUserInfoView extends LinearLayout {
	/** The pull: how far the finger moved up since it went down (negative when pulling down). */
	public static class DragState {
		/**
		 * startY minus the current Y, in pixels. A finger that went down at 300 and is now at 420
		 * gives -120, a pull of 120 downward.
		 */
		public int offset;
		/**
		 * The Y of the latest ACTION_DOWN; later events are measured against it.
		 */
		float startY;
	}

	private BaseActivity activity;
	/**
	 * Bound to the main looper, so posts from the loading threads run on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private UserInfoResponse.BannerInfo bannerInfo;
	/**
	 * A placeholder until a successful response replaces it.
	 */
	private UserInfo userInfo = new UserInfo(null);
	/**
	 * Keeps "0" until a response sets it; listeners read it through getHideAccount.
	 */
	private String hideAccount = "0";
	/**
	 * Set to 240 when the server refuses the request. setLastAction, setActionType and setStatus
	 * all write this same field.
	 */
	private int lastAction;
	private DragState dragState = new DragState();
	private WeShopDrawerTouchListener drawerListener = new WeShopDrawerTouchListener(this);
	private LinearLayout contentView;
	private TextView panel;
	private RoundImageView avatarView;
	public TextView nameView;
	private TextView loadingView;
	/**
	 * The index order matches the getters: 0 waitPay, 1 waitShip, 2 waitReceive, 3 waitComment, 4
	 * refund.
	 */
	private TextView[] badges = new TextView[5];
	public LinearLayout actionsLayout;
	private ImageView bannerView;

	public WeShopUserInfoView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		contentView = new LinearLayout(activity);
		contentView.setOrientation(VERTICAL);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The margin equals the height of the top frame, so the frame and its panel start hidden
		// above the view. setProgress moves this margin.
		params.topMargin = -DisplayUtil.dip2px(activity, 150);
		addView(contentView, params);
		FrameLayout top = new FrameLayout(activity);
		panel = new TextView(activity);
		panel.setText(R.string.loading);
		// The panel stays hidden until showPanel makes it visible; show hides it again.
		panel.setVisibility(GONE);
		top.addView(panel);
		contentView.addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(activity, 150)));
		avatarView = new RoundImageView(activity, null);
		contentView.addView(avatarView, new LayoutParams(DisplayUtil.dip2px(activity, 70), DisplayUtil.dip2px(activity, 70)));
		nameView = new TextView(activity);
		contentView.addView(nameView);
		loadingView = new TextView(activity);
		loadingView.setText(R.string.loading);
		contentView.addView(loadingView);
		LinearLayout badgeRow = new LinearLayout(activity);
		// Each badge opens the orders in the state it counts (waitPay 3, waitShip 4, waitReceive 5, waitComment 6, refund 8).
		OnClickListener[] filters = { new WeShopFilterType3ClickListener(this), new WeShopFilterType4ClickListener(this),
				new WeShopFilterType5ClickListener(this), new UserInfoFilterClickListener(this), new WeShopFilterType8ClickListener(this) };
		// filters and badges both have five entries, so each badge gets the listener at the same
		// index.
		for (int i = 0; i < badges.length; i++) {
			badges[i] = new TextView(activity);
			// Badges start hidden; nothing in this class makes them visible, and code elsewhere
			// reaches them through the getters.
			badges[i].setVisibility(GONE);
			badges[i].setOnClickListener(filters[i]);
			badgeRow.addView(badges[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		contentView.addView(badgeRow);
		actionsLayout = new LinearLayout(activity);
		actionsLayout.setOrientation(VERTICAL);
		contentView.addView(actionsLayout);
		bannerView = new ImageView(activity);
		bannerView.setVisibility(GONE);
		contentView.addView(bannerView, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(activity, 80)));
		activity.activityResultListener = new UserInfoActivityResultListener(this);
		// With no action item the title is empty.
		activity.setTitleText(activity.actionItem == null ? "" : activity.actionItem.title, null);
		// Loading starts as soon as the view is built, so the activity must already be usable.
		load();
	}

	/** Asks for the user's page; once it is there, for the order counts. Logged out, the server offers the login. */
	private void load() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// This stays null when getUserInfo throws, and show then reports the server error.
				UserInfoResponse response = null;
				try {
					response = ApiClient.getUserInfo(activity);
				} catch (Exception e) {
					ApiClient.logError("WeShopUserInfoView", "user info", e);
				}
				final UserInfoResponse result = response;
				handler.post(new Runnable() {
					@Override
					public void run() {
						show(result);
					}
				});
			}
		}).start();
	}

	private void show(UserInfoResponse response) {
		// Hidden first, whatever the outcome, so a pull-to-reload always ends.
		panel.setVisibility(GONE);
		if (response == null) {
			ActionLauncher.showError(activity, activity.getString(R.string.st_server_err), null);
			return;
		}
		// The source ids are stored application-wide even when the status then turns out to be a
		// failure.
		MyApplication.firstSourceId = response.firstSourceId;
		MyApplication.secondSourceId = response.secondSourceId;
		// On failure the error path takes the whole status, and the rows already shown are left
		// untouched.
		if (!response.status.success) {
			// The login the server offers here: back from it, the centre loads again.
			lastAction = 240;
			ActionLauncher.showError(activity, response.status.message, response.status);
			return;
		}
		ResponseItem info = response.info;
		hideAccount = response.hideAccount;
		userInfo = info.user;
		nameView.setText(userInfo.userName);
		new WeShopAvatarLoadRunnable(this, info, avatarView).run();
		// Clearing first makes a reload replace the rows instead of adding to them.
		actionsLayout.removeAllViews();
		if (info.headerGroup != null)
			nameView.setOnClickListener(new WeShopHeaderClickListener(this, info));
		if (info.detailGroup != null) {
			avatarView.setOnClickListener(new WeShopAvatarClickListener(this, info));
			addAction(info.detailGroup.detailAction.title, new WeShopDetailClickListener(this, info));
		}
		if (info.fieldGroup != null)
			addAction(info.fieldGroup.fieldAction.title, new WeShopFieldClickListener(this, info));
		if (info.itemGroup != null) {
			// Entry 0 of the item group never becomes a row; entries 1 and 2 do only when they
			// exist.
			if (info.itemGroup.items.size() > 1)
				addAction(((ActionEntry) info.itemGroup.items.get(1)).title, new WeShopFirstItemClickListener(this, info));
			if (info.itemGroup.items.size() > 2)
				addAction(((ActionEntry) info.itemGroup.items.get(2)).title, new WeShopSecondItemClickListener(this, info));
			// The group's own action is added whenever the item group exists, after its entries.
			addAction(info.itemGroup.groupAction.title, new WeShopPayClickListener(this, info));
		}
		OnClickListener[] lists = { new WeShopFirstListClickListener(this, info), new WeShopSecondListClickListener(this, info),
				new WeShopThirdListClickListener(this, info) };
		// At most three list entries become rows, because there are three listeners; any further
		// entries are ignored.
		for (int i = 0; info.listGroup != null && i < Math.min(3, info.listGroup.entries.size()); i++)
			addAction(((ActionEntry) info.listGroup.entries.get(i)).title, lists[i]);
		// These two rows always come last, after every row that depends on the server.
		addAction(activity.getString(R.string.my_homepage), new WeShopHomepageClickListener(this, info));
		addAction(activity.getString(R.string.action_settings), new WeShopUserInfoOptionClickListener(this));
		bannerInfo = response.bannerInfo;
		// The banner shows only when the response carries one.
		bannerView.setVisibility(bannerInfo == null ? GONE : VISIBLE);
		if (bannerInfo != null)
			showBanner(bannerInfo.banner, bannerInfo.banner.data);
		// Order counts are requested only after a successful response has been shown.
		reloadOrderCounts(this);
	}

	private void addAction(String title, OnClickListener listener) {
		Button button = new Button(activity);
		button.setText(title);
		button.setOnClickListener(listener);
		actionsLayout.addView(button);
	}

	public void showBanner(ResponseItem banner, String data) {
		// The image is requested at screen width by 80dp, the same size as the banner view's slot.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, data, activity.screenWidth, DisplayUtil.dip2px(activity, 80)),
				bannerView, activity.screenWidth, DisplayUtil.dip2px(activity, 80), null, 0);
		bannerView.setOnClickListener(new UserInfoBannerClickListener(this, banner));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// startY changes only on a down event, so every move is measured from where the finger
		// first touched.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			dragState.startY = event.getY();
		dragState.offset = (int) (dragState.startY - event.getY());
		// The drawer listener runs after the offset update, so it sees the distance for this
		// event.
		drawerListener.onTouch(this, event);
		// Children still get every event, but returning true keeps the gesture with this view
		// whatever the children return.
		super.dispatchTouchEvent(event);
		return true;
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopUserInfoView view) {
		return view.handler;
	}

	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}

	public static UserInfo getUserInfo(WeShopUserInfoView view) {
		return view.userInfo;
	}

	public static int getLastAction(WeShopUserInfoView view) {
		return view.lastAction;
	}

	public static void setLastAction(WeShopUserInfoView view, int action) {
		view.lastAction = action;
	}

	/**
	 * Same field as setLastAction.
	 */
	public static void setActionType(WeShopUserInfoView view, int action) {
		view.lastAction = action;
	}

	/**
	 * Same field as setLastAction.
	 */
	public static void setStatus(WeShopUserInfoView view, int action) {
		view.lastAction = action;
	}

	public static void reloadOrderCounts(WeShopUserInfoView view) {
		new Thread(new OrderCountLoader(view)).start();
	}

	/** Shows a failure's message; callable from any thread. */
	public static void showError(WeShopUserInfoView view, final BaseActivity activity, final String message) {
		// Goes through the main-looper handler, so loader threads can call this.
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				ActionLauncher.showError(activity, message, null);
			}
		});
	}

	public static View getLoadingView(WeShopUserInfoView view) {
		return view.loadingView;
	}

	public static TextView getWaitPayView(WeShopUserInfoView view) {
		return view.badges[0];
	}

	public static TextView getWaitShipView(WeShopUserInfoView view) {
		return view.badges[1];
	}

	public static TextView getWaitReceiveView(WeShopUserInfoView view) {
		return view.badges[2];
	}

	public static TextView getWaitCommentView(WeShopUserInfoView view) {
		return view.badges[3];
	}

	public static TextView getRefundView(WeShopUserInfoView view) {
		return view.badges[4];
	}

	public static ImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}

	public static UserInfoResponse.BannerInfo getBannerInfo(WeShopUserInfoView view) {
		return view.bannerInfo;
	}

	public static void setBannerInfo(WeShopUserInfoView view, UserInfoResponse.BannerInfo bannerInfo) {
		view.bannerInfo = bannerInfo;
	}

	public static View getBannerView(WeShopUserInfoView view) {
		return view.bannerView;
	}

	public static View getContentView(WeShopUserInfoView view) {
		return view.contentView;
	}

	public static View getPanel(WeShopUserInfoView view) {
		return view.panel;
	}

	public static DragState getDragState(WeShopUserInfoView view) {
		return view.dragState;
	}

	/** Pulled far enough: the panel shows until the page has loaded again. */
	public static void showPanel(WeShopUserInfoView view) {
		view.panel.setVisibility(VISIBLE);
		// The page is fetched again, and show hides the panel when the answer arrives.
		view.load();
	}

	/** One step of the content sliding back up. */
	public static void setProgress(WeShopUserInfoView view, int step) {
		LayoutParams params = (LayoutParams) view.contentView.getLayoutParams();
		// The step is added to the margin. From -300 a step of 20 gives -280, which shows 20 more
		// pixels of the top frame; a negative step slides the content up.
		params.topMargin += step;
		view.contentView.setLayoutParams(params);
	}
}
