/*
 * Builds a scrolling item page in code and fills it in two stages. The constructor lays out every
 * widget around an initial detail built from only the item's source id. It routes the activity's
 * touch events to a touch listener and starts the image load on its own thread. setDetail later
 * writes a fetched detail into the widgets and ends with setTab(0), which chooses between the
 * comment list and the empty text. Helper classes reach this view's fields only through the static
 * accessors at the end, each taking the view as its first argument, and the reply fields exist
 * only to be set and read through them.
 */
package cn.ralrotra.client3373897.view;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.DetailCommentAdapter;
import unnamed.DetailCommentPostTask;
import unnamed.DetailImageAdapter;
import unnamed.DetailResponse;
import unnamed.DetailTabListener;
import unnamed.DetailToggleListener;
import unnamed.DetailTouchListener;
import unnamed.FirstItemClickListener;
import unnamed.HomepageHandleClickListener;
import unnamed.HomepageUidClickListener;
import unnamed.ImageLoadTask;
import unnamed.DetailContactClickListener;
import unnamed.PicturesClickListener;
import unnamed.SecondItemClickListener;
import unnamed.ShopIdClickListener;
import unnamed.ThirdItemClickListener;

/**
 * 商品详情: an item's pictures, title and price, buying it with the SKU panel, its shop, the
 * seller and three related items, and its newest comments with the comment input.
 */
public class WeShopDetailPageView extends ScrollView {
	/** The number of pieces to buy. */
	public static class BuyCount extends EditText {
		public BuyCount(Context context) {
			super(context);
		}

		/**
		 * Falls back to 1 whenever the text is not all ASCII digits, so an empty box, "-2" or "3a"
		 * all give 1, while "007" gives 7. A digit string beyond int's range makes
		 * Integer.parseInt throw NumberFormatException.
		 */
		public int getCount() {
			return getText().toString().matches("[0-9]+") ? Integer.parseInt(getText().toString()) : 1;
		}
	}

	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Non-null from the start, so getDetail, getSkuId and setTab have an object to read before
	 * setDetail replaces it with the fetched one.
	 */
	private DetailResponse detail;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this view.
	 */
	private Handler handler = new Handler();
	private Gallery gallery;
	private TextView titleView;
	private TextView priceView;
	/**
	 * Row holding the SKU name and the buy count. It starts GONE, and isSkuPanelHidden treats
	 * every state but VISIBLE as hidden.
	 */
	private View skuPanel;
	private ImageView skuArrow;
	private TextView skuView;
	private BuyCount buyCount;
	private TextView shopView;
	private LinearLayout itemsLayout;
	/**
	 * The same object as commentListView, kept under a second name for setTab and
	 * getCommentLayout; emptyLayout and emptyTextView are paired the same way.
	 */
	private View commentLayout;
	private ListView commentListView;
	private DetailCommentAdapter commentAdapter;
	private View emptyLayout;
	private TextView emptyTextView;
	private EditText commentInput;
	/**
	 * Reply state that this view never reads itself; only the static setters and getters below
	 * touch these three fields.
	 */
	private String replyPrefix;
	private long replyUserId;
	private long replyCommentId;

	public WeShopDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.actionItem = item;
		this.detail = new DetailResponse(item.sourceId);
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);
		addView(page);
		gallery = new Gallery(activity);
		page.addView(gallery);
		TextView pictures = text(page, R.string.detail_pictures);
		pictures.setOnClickListener(new PicturesClickListener(this));
		titleView = text(page, 0);
		titleView.setId(R.id.detail_title);
		priceView = text(page, 0);
		priceView.setId(R.id.detail_price);
		Button buy = new Button(activity);
		buy.setText(R.string.detail_buy);
		buy.setOnClickListener(new DetailToggleListener(this));
		page.addView(buy);
		skuArrow = new ImageView(activity);
		skuArrow.setImageResource(R.drawable.icon);
		page.addView(skuArrow);
		LinearLayout sku = new LinearLayout(activity);
		skuView = text(sku, 0);
		buyCount = new BuyCount(activity);
		buyCount.setId(R.id.detail_buy_count);
		buyCount.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Starts at 1, the same value getCount falls back to for unusable text.
		buyCount.setText("1");
		sku.addView(buyCount);
		// Starts hidden; outside listeners check and change this through isSkuPanelHidden and
		// getSkuPanel.
		sku.setVisibility(View.GONE);
		skuPanel = sku;
		page.addView(sku);
		shopView = text(page, 0);
		shopView.setOnClickListener(new ShopIdClickListener(this));
		text(page, R.string.detail_contact).setOnClickListener(new DetailContactClickListener(this));
		text(page, R.string.detail_homepage).setOnClickListener(new HomepageUidClickListener(this));
		text(page, R.string.detail_seller).setOnClickListener(new HomepageHandleClickListener(this));
		itemsLayout = new LinearLayout(activity);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		page.addView(itemsLayout);
		text(page, R.string.detail_comments).setOnClickListener(new DetailTabListener(this));
		commentListView = new ListView(activity);
		commentListView.setId(R.id.detail_comments);
		commentLayout = commentListView;
		// The list gets a fixed height from commentHeight rather than wrapping its content, e.g.
		// 960 pixels when screenHeight is 1920.
		page.addView(commentListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, commentHeight()));
		emptyTextView = text(page, R.string.no_comments);
		emptyLayout = emptyTextView;
		commentInput = new EditText(activity);
		commentInput.setHint(R.string.detail_comment_hint);
		page.addView(commentInput);
		Button send = new Button(activity);
		send.setText(R.string.detail_send);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty input does nothing. Otherwise the post task runs on a new thread, so its
				// work stays off the thread handling the click.
				if (commentInput.getText().length() > 0)
					new Thread(new DetailCommentPostTask(WeShopDetailPageView.this)).start();
			}
		});
		page.addView(send);
		activity.contentLayout.setOndispatchTouchEvent(new DetailTouchListener(this));
		// The image load starts as soon as the page is built, before any fetched detail has been
		// shown.
		new Thread(new ImageLoadTask(this)).start();
	}

	private int commentHeight() {
		// Integer division truncates, so a screenHeight of 1281 gives 640.
		return activity.screenHeight / 2;
	}

	/**
	 * Resource id 0 is never a valid string id, so callers pass 0 for "no text yet". The view is
	 * appended to parent and returned so callers can set ids, text or listeners on it.
	 */
	private TextView text(LinearLayout parent, int text) {
		TextView view = new TextView(activity);
		if (text != 0)
			view.setText(text);
		parent.addView(view);
		return view;
	}

	/** Shows a fetched detail. */
	public void setDetail(DetailResponse detail) {
		// Must come first: setTab at the end reads the comments from this new detail.
		this.detail = detail;
		titleView.setText(detail.title);
		// The price is shown with a yuan sign in front of its text form, e.g. 12.5 becomes
		// "¥12.5".
		priceView.setText("¥" + detail.price);
		skuView.setText(detail.skuName);
		shopView.setText(detail.shop.name);
		gallery.setAdapter(new DetailImageAdapter(this, detail.pictures));
		// Listeners are matched by position: the first, second and third related item rows get the
		// first, second and third listener.
		View.OnClickListener[] itemListeners = { new FirstItemClickListener(this), new SecondItemClickListener(this), new ThirdItemClickListener(this) };
		// Clears rows from an earlier call so that repeated setDetail calls replace the items
		// instead of stacking them.
		itemsLayout.removeAllViews();
		// Shows at most three items; with only two items there are two rows, and the third
		// listener is never attached.
		for (int i = 0; i < detail.items.size() && i < 3; i++)
			text(itemsLayout, 0).setText(detail.items.get(i).name);
		// Indexing itemListeners by child position stays inside the array because the loop above
		// adds at most three rows.
		for (int i = 0; i < itemsLayout.getChildCount(); i++)
			itemsLayout.getChildAt(i).setOnClickListener(itemListeners[i]);
		// A new adapter on each call is stored in the field, so getCommentAdapter returns the one
		// the list actually uses.
		commentAdapter = new DetailCommentAdapter(this, detail.commentSection.comments);
		commentListView.setAdapter(commentAdapter);
		setTab(0);
	}

	/** Tab 0: the comments, or the empty text when there are none. */
	public void setTab(int tab) {
		// A null comment list counts as empty, the same as a list with no entries.
		boolean empty = detail.commentSection.comments == null || detail.commentSection.comments.isEmpty();
		// On tab 0 exactly one of the two views is visible; any other tab hides both. E.g. tab 0
		// with 3 comments shows the list, tab 0 with none shows the empty text, and tab 1 shows
		// neither.
		commentLayout.setVisibility(tab == 0 && !empty ? View.VISIBLE : View.GONE);
		emptyLayout.setVisibility(tab == 0 && empty ? View.VISIBLE : View.GONE);
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static DetailResponse getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	public static ActionItem getActionItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	/**
	 * Returns the same handler as getHandler.
	 */
	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	/**
	 * Passes the message to the activity's showMessage with a null second argument, exactly as
	 * showMessage below does.
	 */
	public static void showError(WeShopDetailPageView view, BaseActivity activity, String message) {
		activity.showMessage(message, null);
	}

	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		activity.showMessage(message, null);
	}

	public static EditText getCommentInput(WeShopDetailPageView view) {
		return view.commentInput;
	}

	/**
	 * Returns the same input box as getCommentInput.
	 */
	public static EditText getCommentEditText(WeShopDetailPageView view) {
		return view.commentInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		// Looked up from the activity on every call rather than kept in a field.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static DetailCommentAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, DetailCommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static ListView getCommentListView(WeShopDetailPageView view) {
		return view.commentListView;
	}

	public static View getCommentLayout(WeShopDetailPageView view) {
		return view.commentLayout;
	}

	public static View getEmptyLayout(WeShopDetailPageView view) {
		return view.emptyLayout;
	}

	public static TextView getEmptyTextView(WeShopDetailPageView view) {
		return view.emptyTextView;
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyUserId(WeShopDetailPageView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopDetailPageView view, long userId) {
		view.replyUserId = userId;
	}

	public static long getReplyCommentId(WeShopDetailPageView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long commentId) {
		view.replyCommentId = commentId;
	}

	public static boolean isSkuPanelHidden(WeShopDetailPageView view) {
		// INVISIBLE counts as hidden as well as GONE.
		return view.skuPanel.getVisibility() != View.VISIBLE;
	}

	public static View getSkuPanel(WeShopDetailPageView view) {
		return view.skuPanel;
	}

	public static View getSkuArrow(WeShopDetailPageView view) {
		return view.skuArrow;
	}

	public static String getSkuId(WeShopDetailPageView view) {
		// Reads whichever detail is current, so before setDetail it returns what the initial
		// detail holds.
		return view.detail.skuId;
	}

	public static BuyCount getBuyCountView(WeShopDetailPageView view) {
		return view.buyCount;
	}

	public static boolean isGalleryShown(WeShopDetailPageView view) {
		// False until setDetail installs an adapter, and still false when the fetched detail has
		// no pictures.
		return view.gallery.getAdapter() != null && view.gallery.getAdapter().getCount() > 0;
	}

	public static AdapterView getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}
}
