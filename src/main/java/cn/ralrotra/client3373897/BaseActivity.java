/*
 * Builds one screen in code: a title bar with the title text and a hidden action button, a
 * TouchLayout content area that takes the remaining height, and a hidden hint text at the bottom.
 * onCreate reads the ActionItem extra and titles the screen from it. It then calls showContent,
 * which puts a single view into the content area, chosen by action type or by the key the extras
 * carry. The content can page sideways: selectItem records the wanted page and scrolls there,
 * either at once or through a PagedProgressTask, and handleTouch brings a paged-away content back
 * to that page. Lifecycle callbacks start and stop the analytics chosen by R.string.analytics, and
 * some also act on the content's first child when it is a map or content page.
 */
package cn.ralrotra.client3373897;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.nd.analytics.NdAnalytics;
import cn.ralrotra.client3373897.component.TouchLayout;
import cn.ralrotra.client3373897.view.ActionView;
import cn.ralrotra.client3373897.view.CListMapView;
import cn.ralrotra.client3373897.view.CommodityDetailPageView;
import cn.ralrotra.client3373897.view.ContentShowView;
import cn.ralrotra.client3373897.view.PersonDetailPageView;
import cn.ralrotra.client3373897.view.WeShopCommentListView;
import unnamed.ActionGroup;
import cn.ralrotra.client3373897.view.MListView;
import cn.ralrotra.client3373897.view.WeShopCartView;
import cn.ralrotra.client3373897.view.WeShopDetailPageView;
import cn.ralrotra.client3373897.view.WeShopOrderCartView;
import cn.ralrotra.client3373897.view.WeShopOrderSubmitView;
import cn.ralrotra.client3373897.view.CListFullView;
import cn.ralrotra.client3373897.view.CListGMapView;
import cn.ralrotra.client3373897.view.CListGalleryView;
import cn.ralrotra.client3373897.view.CListGridImgTxtView;
import cn.ralrotra.client3373897.view.CListView;
import cn.ralrotra.client3373897.view.CShakeView;
import cn.ralrotra.client3373897.view.ModulePageView;
import cn.ralrotra.client3373897.view.WeShopAlbumView;
import cn.ralrotra.client3373897.view.WeShopAroundDetailView;
import cn.ralrotra.client3373897.view.WeShopAroundView;
import cn.ralrotra.client3373897.view.WeShopFriendDynamicView;
import cn.ralrotra.client3373897.view.WeShopLoginView;
import cn.ralrotra.client3373897.view.WeShopLogisticView;
import cn.ralrotra.client3373897.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3373897.view.WeShopMyOrderView;
import cn.ralrotra.client3373897.view.WeShopOrderDetailPage;
import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;
import cn.ralrotra.client3373897.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client3373897.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client3373897.view.WeShopSelectCityView;
import cn.ralrotra.client3373897.view.WeShopShopHomeView;
import cn.ralrotra.client3373897.view.WeShopUserInfoView;
import cn.ralrotra.client3373897.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.ContentResponse;
import unnamed.ContentShowMenuHelper;
import unnamed.HideViewClickListener;
import unnamed.ImageLoader;
import unnamed.MapViewPauseHelper;
import unnamed.MapViewRestoreHelper;
import unnamed.CouponListResult;
import unnamed.OrderSubmitResult;
import unnamed.PagedProgressTask;
import unnamed.ShopCartResult;
import unnamed.UserInfo;
import unnamed.AddressListResponse;
import unnamed.BaseActivityTouchListener;
import unnamed.CityListResponse;
import unnamed.GalleryData;
import unnamed.HomePageResult;
import unnamed.LogisticResult;
import unnamed.ModulePage;
import unnamed.OrderDetailResult;
import unnamed.OrderListResult;
import unnamed.ReceiverAddress;
import unnamed.ShopHomeResult;
import unnamed.ShopInfo;

/**
 * The screen every server action opens in: a title bar over the content layout, into which the view
 * for the intent's extras is put.
 */
public class BaseActivity extends Activity {
	/**
	 * Fills the title bar's width to the left of the button, through the zero width and weight 1
	 * set in onCreate.
	 */
	public TextView titleView;
	/**
	 * Stays hidden until setTitleText is given an action.
	 */
	public Button titleButton;
	/**
	 * Holds the page view; onPause, onRestoreInstanceState and onPrepareOptionsMenu look only at
	 * its first child.
	 */
	public TouchLayout contentLayout;
	/** The content layout, as the part that pages sideways unless a child takes the swipes. */
	public TouchLayout touchableView;
	public View hintView;
	public ImageLoader imageLoader;
	/**
	 * All three bitmap fields start as the same decoded bitmap; assigning one of them later leaves
	 * the others unchanged.
	 */
	public Bitmap placeholder;
	public Bitmap defaultImage;
	public Bitmap placeholderImage;
	/**
	 * The screen size in pixels, read once in onCreate.
	 */
	public int screenWidth;
	public int screenHeight;
	/**
	 * The image size used for pictures: the full screen width, at 5 high for every 8 wide.
	 */
	public int imageWidth;
	public int imageHeight;
	/**
	 * A copy of MyApplication.userInfo, taken in onCreate and taken again on each onResume.
	 */
	public UserInfo userInfo;
	/**
	 * From the "ActionItem" extra; it is null when the intent has no such extra, and most tests in
	 * showContent check for that.
	 */
	public ActionItem actionItem;
	/** Told of the results of screens this one starts. */
	public ActivityResultListener activityResultListener;
	/**
	 * While true, selectItem records the page but does not scroll; it is set only through
	 * setScrolling.
	 */
	private boolean scrolling;
	/**
	 * The page last asked for by selectItem; handleTouch scrolls back to it.
	 */
	private int selectedIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with the application object before anything else runs.
		MyApplication.instance.addActivity(this);
		// With analytics set to "2", ApiClient is initialised here; onResume and onPause then
		// handle both "1" and "2".
		if (getString(R.string.analytics).equals("2"))
			ApiClient.init(this);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		imageWidth = screenWidth;
		// Integer math, multiplying before dividing: a 720 pixel wide screen gives 720 * 5 / 8 =
		// 450 pixels of image height.
		imageHeight = screenWidth * 5 / 8;
		imageLoader = new ImageLoader(this);
		placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.null_33x33);
		defaultImage = placeholder;
		placeholderImage = placeholder;
		userInfo = MyApplication.userInfo;

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout titleBar = new LinearLayout(this);
		titleView = new TextView(this);
		titleView.setTextSize(20);
		titleView.setPadding(16, 16, 16, 16);
		// A zero width with weight 1 lets the title take all the space the button leaves.
		titleBar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		titleButton = new Button(this);
		titleButton.setVisibility(View.GONE);
		titleBar.addView(titleButton);
		root.addView(titleBar);
		contentLayout = new TouchLayout(this);
		// The same object as contentLayout; handleTouch asks it whether it is touchable.
		touchableView = contentLayout;
		// Touches on the content go to a BaseActivityTouchListener made with this activity.
		contentLayout.setOnTouchListener(new BaseActivityTouchListener(this));
		// A zero height with weight 1 makes the content fill the space between the title bar and
		// the hint.
		root.addView(contentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		TextView hint = new TextView(this);
		hint.setVisibility(View.GONE);
		// Clicks on the hint go to a HideViewClickListener made with this activity.
		hint.setOnClickListener(new HideViewClickListener(this));
		hintView = hint;
		root.addView(hint);
		setContentView(root);

		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		if (actionItem != null)
			setTitleText(actionItem.title);
		// Intents without extras get an empty Bundle, so the containsKey and get calls in
		// showContent need no null checks.
		showContent(intent.getExtras() == null ? new Bundle() : intent.getExtras());
	}

	/** Puts the view for the extras' payload, or for the action type, into the content layout. */
	protected void showContent(Bundle extras) {
		// The tests run in this order, and the first one that matches adds exactly one view and
		// returns. If none matches, the content area stays empty. The action-type tests here come
		// before any extras key is looked at.
		if (actionItem != null && actionItem.actionType == 282) { contentLayout.addView(new WeShopFriendDynamicView(this, actionItem)); return; }
		if (actionItem != null && actionItem.actionType == 283) { contentLayout.addView(new WeShopMessageHistroyListView(this, actionItem)); return; }
		if (actionItem != null && actionItem.actionType == 261) { contentLayout.addView(new CListView(this, actionItem)); return; }
		if (actionItem != null && actionItem.actionType == 263) { contentLayout.addView(new CListGalleryView(this, actionItem)); return; }
		if (actionItem != null && actionItem.actionType == 264) { contentLayout.addView(new CListFullView(this, actionItem)); return; }
		if (actionItem != null && actionItem.actionType == 265) { contentLayout.addView(new CListGridImgTxtView(this, actionItem)); return; }
		if (actionItem != null && actionItem.actionType == 266) { contentLayout.addView(new CListMapView(this, actionItem)); return; }
		if (actionItem != null && actionItem.actionType == 267) { contentLayout.addView(new CListGMapView(this, actionItem)); return; }
		if (actionItem != null && actionItem.actionType == 268) { contentLayout.addView(new CShakeView(this, actionItem)); return; }
		if (actionItem != null && actionItem.actionType == 240) {
			contentLayout.addView(new WeShopLoginView(this));
			return;
		}
		if (actionItem != null && actionItem.actionType == 241) {
			contentLayout.addView(new WeShopUserInfoView(this));
			return;
		}
		// From here on, branches are picked by an extras key whatever the action type is. The key
		// tests and the remaining action-type tests are interleaved, so their order decides which
		// view wins when both could match.
		if (extras.containsKey("HomePage")) {
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
			// This view is bound before it is added to the layout. ModulePageView below is added
			// first and bound after.
			view.bind(this, actionItem, (HomePageResult) extras.getSerializable("HomePage"));
			contentLayout.addView(view);
			return;
		}
		if (extras.containsKey("ModulePage")) {
			ModulePageView view = new ModulePageView(this);
			contentLayout.addView(view);
			view.bind(this, actionItem, (ModulePage) extras.getSerializable("ModulePage"));
			return;
		}
		if (extras.containsKey("Order")) {
			WeShopMyOrderView view = new WeShopMyOrderView(this);
			view.setData(this, (OrderListResult) extras.getSerializable("Order"), extras.getString("hintStr"), extras.getString("ActionParam"));
			contentLayout.addView(view);
			return;
		}
		if (extras.containsKey("OrderDetailInfo")) {
			WeShopOrderDetailPage view = new WeShopOrderDetailPage(this);
			view.setData(this, (OrderDetailResult) extras.getSerializable("OrderDetailInfo"));
			contentLayout.addView(view);
			return;
		}
		// Reads "ReceiverInfo" as a whole address list, while the next branch reads the same key
		// as one address.
		if (actionItem != null && actionItem.actionType == 210) {
			WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
			view.setData(this, (AddressListResponse) extras.getSerializable("ReceiverInfo"));
			contentLayout.addView(view);
			return;
		}
		if (actionItem != null && (actionItem.actionType == 211 || actionItem.actionType == 200004)) {
			WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
			view.setData(this, (ReceiverAddress) extras.getSerializable("ReceiverInfo"));
			contentLayout.addView(view);
			return;
		}
		if (extras.containsKey("cityListInfo")) {
			WeShopSelectCityView view = new WeShopSelectCityView(this);
			// Bundle.getInt gives 0 when "level" is missing, and getParcelableArrayList gives null
			// when "preCity" is missing.
			view.setData(this, (CityListResponse) extras.getSerializable("cityListInfo"), extras.getInt("level"), extras.getParcelableArrayList("preCity"));
			contentLayout.addView(view);
			return;
		}
		if (actionItem != null && actionItem.actionType == 280) {
			WeShopAroundView view = new WeShopAroundView(this);
			view.setData(this, actionItem);
			contentLayout.addView(view);
			return;
		}
		if (extras.containsKey("ShopDetail")) {
			WeShopAroundDetailView view = new WeShopAroundDetailView(this);
			view.setData(this, (ShopInfo) extras.getSerializable("ShopDetail"));
			contentLayout.addView(view);
			return;
		}
		if (extras.containsKey("ShopHomeIndex")) {
			WeShopShopHomeView view = new WeShopShopHomeView(this);
			view.bind(this, actionItem, (ShopHomeResult) extras.getSerializable("ShopHomeIndex"));
			contentLayout.addView(view);
			return;
		}
		if (actionItem != null && actionItem.actionType == 200002) {
			WeShopAlbumView view = new WeShopAlbumView(this);
			// "Pictures" is cast to a raw List, with no element type checked.
			view.setData(this, (List) extras.getSerializable("Pictures"));
			contentLayout.addView(view);
			return;
		}
		if (extras.containsKey("LogisticInfo")) {
			WeShopLogisticView view = new WeShopLogisticView(this);
			view.setData(this, (LogisticResult) extras.getSerializable("LogisticInfo"));
			contentLayout.addView(view);
			return;
		}
		if (extras.containsKey("HtmlPageInfo")) {
			ContentResponse response = (ContentResponse) extras.getSerializable("HtmlPageInfo");
			// The view type picks the detail page: 301, 3 and 2 each have their own view. Any
			// other value falls to ContentShowView, which is the view onPrepareOptionsMenu looks
			// for.
			if (actionItem.viewType == 301) {
				PersonDetailPageView view = new PersonDetailPageView(this);
				contentLayout.addView(view);
				view.init(this, actionItem, response);
			} else if (actionItem.viewType == 3) {
				WeiboDetailPageView view = new WeiboDetailPageView(this);
				contentLayout.addView(view);
				view.init(this, actionItem, response);
			} else if (actionItem.viewType == 2) {
				CommodityDetailPageView view = new CommodityDetailPageView(this);
				contentLayout.addView(view);
				view.init(this, actionItem, response);
			} else {
				ContentShowView view = new ContentShowView(this);
				contentLayout.addView(view);
				view.init(this, actionItem, response);
			}
			return;
		}
		if (extras.containsKey("ApiFormShowList")) {
			ActionView view = new ActionView(this);
			contentLayout.addView(view);
			// Bundle.getInt gives 0 when "ShareType" is missing.
			view.setup(this, actionItem, (ActionGroup) extras.getSerializable("ApiFormShowList"), extras.getInt("ShareType"));
			return;
		}
		if (actionItem != null && (actionItem.actionType == 222 || actionItem.actionType == 221)) {
			WeShopCommentListView view = new WeShopCommentListView(this);
			contentLayout.addView(view);
			view.init(this, actionItem);
			return;
		}
		if (extras.containsKey("ShopCartListInfo")) {
			WeShopCartView cart = new WeShopCartView(this);
			cart.setData(this, (ShopCartResult) extras.getSerializable("ShopCartListInfo"));
			contentLayout.addView(cart);
			return;
		}
		if (actionItem != null && actionItem.actionType == 220) {
			contentLayout.addView(new WeShopDetailPageView(this, actionItem));
			return;
		}
		if (actionItem != null && actionItem.actionType == 230) {
			contentLayout.addView(new WeShopOrderCartView(this, actionItem));
			return;
		}
		if (extras.containsKey("WsOrderInfo")) {
			WeShopOrderSubmitView order = new WeShopOrderSubmitView(this);
			order.setData(this, (OrderSubmitResult) extras.getSerializable("WsOrderInfo"));
			contentLayout.addView(order);
			return;
		}
		if (extras.containsKey("useCouponList")) {
			MListView coupons = new MListView(this);
			// Gets a fixed id, so the coupon list can be found through R.id.coupon_list.
			coupons.setId(R.id.coupon_list);
			coupons.setData(this, actionItem, (CouponListResult) extras.getSerializable("useCouponList"));
			contentLayout.addView(coupons);
			return;
		}
		if (extras.containsKey("buyok")) {
			TextView result = new TextView(this);
			// A true "buyok" shows the buy_ok text and a false one shows buy_not_paid; a bare
			// TextView is the whole page.
			result.setText(extras.getBoolean("buyok") ? R.string.buy_ok : R.string.buy_not_paid);
			contentLayout.addView(result);
			return;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Picks up a login or logout that happened on another screen since onCreate.
		userInfo = MyApplication.userInfo;
		// Makes this the application's current activity and context while it is in front.
		MyApplication.currentActivity = this;
		MyApplication.currentContext = this;
		// "1" uses NdAnalytics sessions and "2" uses ApiClient; any other value turns analytics
		// off. onPause mirrors this choice.
		if (getString(R.string.analytics).equals("1"))
			NdAnalytics.onStartSession(this);
		else if (getString(R.string.analytics).equals("2"))
			ApiClient.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only a map list shown as the first child gets its map paused.
		if (contentLayout.getChildAt(0) instanceof CListMapView)
			new MapViewPauseHelper((CListMapView) contentLayout.getChildAt(0)).pauseMap();
		if (getString(R.string.analytics).equals("1"))
			NdAnalytics.onStopSession(this);
		else if (getString(R.string.analytics).equals("2"))
			ApiClient.onPause(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Only a map list shown as the first child gets its state back from the saved bundle.
		if (contentLayout.getChildAt(0) instanceof CListMapView)
			new MapViewRestoreHelper((CListMapView) contentLayout.getChildAt(0)).restoreMapState(savedInstanceState);
	}

	/** A content page's menu offers its original page. */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Only a ContentShowView shown as the first child changes the menu; the super call still
		// decides whether the menu shows.
		if (contentLayout.getChildAt(0) instanceof ContentShowView)
			new ContentShowMenuHelper((ContentShowView) contentLayout.getChildAt(0)).updateMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A view that starts another screen sets this listener to get the result; with no listener
		// set, results are dropped after the super call.
		if (activityResultListener != null)
			activityResultListener.onActivityResult(requestCode, resultCode, data);
	}

	public void setTitleText(String title) {
		// A title with no action hides the title button.
		setTitleText(title, null);
	}

	/** Sets the title; with an action, the title bar's button takes it. */
	public void setTitleText(String title, final ActionItem action) {
		titleView.setText(title);
		// Each call with an action puts a new click listener on the button, replacing the old one;
		// a null action only hides it.
		titleButton.setVisibility(action == null ? View.GONE : View.VISIBLE);
		if (action != null) {
			titleButton.setText(action.title);
			titleButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Launches the captured action from this activity, passing null as the third
					// argument.
					ActionLauncher.launch(BaseActivity.this, action, null);
				}
			});
		}
	}

	public void showMessage(String message, DialogInterface.OnClickListener listener) {
		// A dialog with a single OK button; the listener runs when OK is pressed.
		new AlertDialog.Builder(this).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, listener).show();
	}

	/** Pages the content sideways to the given page, step by step when animated. */
	public void selectItem(int position, boolean animate) {
		// The gap between the page's left edge and the current scroll. With a 480 pixel wide
		// layout at scroll 0, page 2 gives 960. At scroll 960, page 0 gives -960.
		int distance = position * contentLayout.getWidth() - contentLayout.getScrollX();
		// Recorded before the early return, so a request made while a scroll is running still
		// becomes the page that handleTouch returns to.
		selectedIndex = position;
		// No move is needed when already on the page, and none starts while another scroll is
		// running.
		if (distance == 0 || scrolling)
			return;
		if (animate)
			new PagedProgressTask(this).execute(new Integer[] { Math.abs(distance), distance < 0 ? -40 : 40 });
		else
			contentLayout.scrollBy(distance, 0);
	}

	/** A touch on the content brings a paged-away content back to its selected page. */
	public void handleTouch() {
		// Acts only while the content is touchable and rests off its selected page; then it
		// animates back to that page.
		if (touchableView.isTouchable() && contentLayout.getScrollX() != selectedIndex * contentLayout.getWidth())
			selectItem(selectedIndex, true);
	}

	public void onDetailTouch() {
		handleTouch();
	}

	/** A list page's offered action goes to the title bar. */
	public void applyPageData(GalleryData pageData) {
		// The first item in the page's status list becomes the title button's action, keeping the
		// current title text; an empty list hides the button.
		setTitleText(titleView.getText().toString(), pageData.status.items.isEmpty() ? null : pageData.status.items.get(0));
	}

	/** Shows a page's pictures with their title; an album passes none, its gallery shows them. */
	public void updatePics(String title, ArrayList pictures) {
	}

	/** The header a page's answer brings becomes the title. */
	public void applyHeader(String header) {
		// A null or empty header keeps the current title.
		if (header != null && header.length() > 0)
			setTitleText(header);
	}

	/** A content page's offered action goes to the title bar. */
	public void updateTitleBar(ContentResponse data) {
		// Same rule as applyPageData: the first status item drives the title button, and an empty
		// list hides it.
		setTitleText(titleView.getText().toString(), data.status.items.isEmpty() ? null : data.status.items.get(0));
	}

	/**
	 * Lets outside code mark a sideways scroll as running or finished, which blocks or frees
	 * selectItem.
	 */
	public static void setScrolling(BaseActivity activity, boolean scrolling) {
		activity.scrolling = scrolling;
	}

	/**
	 * Moves the content sideways by the given number of pixels; a negative step moves it back.
	 */
	public static void scrollStep(BaseActivity activity, int step) {
		activity.contentLayout.scrollBy(step, 0);
	}
}
