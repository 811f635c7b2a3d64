/*
 * Builds an order-confirmation screen and fills it from one server request made on a background
 * thread when the view is created, with a loading dialog shown meanwhile. setData turns each shop
 * group of the answer into product rows plus one summary row in the shared items list. For each
 * group it also adds an option list, a coupon list, a coupon choice, a seller comment and a remark
 * box, all kept at the group's index. updateTotal recomputes the total from the product rows, the
 * coupon discount and the accumulated shipping fee. Listeners get this view and work through the
 * static accessors, and the address result listener on the activity also receives any receiver
 * that comes with the answer.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.AddressClickListener;
import unnamed.AddressResultListener;
import unnamed.CartActionClickListener;
import unnamed.CartItem;
import unnamed.CartSubmitClickListener;
import unnamed.CouponChoice;
import unnamed.CouponItem;
import unnamed.OrderCartDialogDismissListener;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartItemInfo;
import unnamed.OrderCartSummaryAdapter;
import unnamed.ReceiverAddress;
import unnamed.SellerComment;
import unnamed.ServerUrls;

/**
 * 订单购物车: the order cart of the action's parameters (the whole cart, or one item bought at
 * once), grouped by shop: products and quantities, each shop's shipping option, coupon and
 * remark, the receiver, the total, and the submit that leads to payment.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** What the server says of the order cart as a whole. */
	public static class CartInfo {
		public boolean hasReceiver;
		public Object receiver;
		/**
		 * Empty until setData copies the server's orderIdentity into it.
		 */
		public String orderIdentity = "";
		public ActionItem cartAction;
	}

	/**
	 * Indexed by group number: the g-th entry of sellerComments, coupons and itemGroups belongs to
	 * the g-th group of the answer.
	 */
	public ArrayList sellerComments = new ArrayList();
	public ArrayList coupons = new ArrayList();
	public ArrayList itemGroups = new ArrayList();
	/**
	 * Keyed by the Integer group index and holding the same option list objects as itemGroups.
	 */
	public Map itemInfoMap = new HashMap();
	/**
	 * Keyed by the Integer group index; the coupon selector sums discounts across all of these
	 * lists.
	 */
	public Map couponMap = new HashMap();

	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	private Dialog loadingDialog;
	private CartInfo cartInfo = new CartInfo();
	/**
	 * The server's cart id; getCartId combines it with the typed quantities.
	 */
	private String cartId = "";
	private long receiverId;
	private int lastReceiverId;
	/**
	 * Starts at -1, the same value a coupon choice uses for "no coupon".
	 */
	private long selectedCouponId = -1;
	/**
	 * These two strings grow only by appending, and nothing in this view clears them.
	 */
	private String sellerCommentParams = "";
	private String couponParams = "";
	/**
	 * Product rows and group summary rows interleaved in group order; getGoodsTotal and getCartId
	 * count only rows whose title is non-null.
	 */
	private ArrayList items = new ArrayList();
	private OrderCartAdapter cartAdapter;
	/**
	 * A running sum: updateShippingFee adds to it, and this view never resets it.
	 */
	private double shippingFee;
	/**
	 * Rebuilt from scratch each time a coupon is chosen in showCouponSelector.
	 */
	private double couponDiscount;
	private TextView receiverNameView;
	private TextView receiverAddressView;
	private TextView addReceiverView;
	private TextView totalView;
	private LinearLayout remarksLayout;

	public WeShopOrderCartView(BaseActivity activity, final ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		loadingDialog = LoadingDialog.create(activity);
		LinearLayout receiver = new LinearLayout(activity);
		receiver.setOrientation(VERTICAL);
		receiver.setId(R.id.order_cart_receiver);
		receiverNameView = new TextView(activity);
		receiverAddressView = new TextView(activity);
		addReceiverView = new TextView(activity);
		addReceiverView.setText(R.string.receiver_add);
		receiver.addView(receiverNameView);
		receiver.addView(receiverAddressView);
		receiver.addView(addReceiverView);
		receiver.setOnClickListener(new AddressClickListener(this));
		addView(receiver);
		ListView list = new ListView(activity);
		list.setId(R.id.order_cart_list);
		cartAdapter = new OrderCartAdapter(this, items, activity);
		list.setAdapter(cartAdapter);
		// Height 0 with weight 1 gives the list the space left between the receiver block and the
		// rows below it.
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		remarksLayout = new LinearLayout(activity);
		remarksLayout.setOrientation(VERTICAL);
		addView(remarksLayout);
		totalView = new TextView(activity);
		totalView.setId(R.id.order_cart_total);
		addView(totalView);
		Button submit = new Button(activity);
		submit.setText(R.string.order_submit);
		submit.setOnClickListener(new CartSubmitClickListener(this));
		addView(submit);
		// Installed on the activity so that address results reach this view; setData also calls it
		// directly for a receiver that comes with the answer.
		activity.activityResultListener = new AddressResultListener(this);
		// Shown before the request thread starts and dismissed when the answer arrives or the
		// request fails.
		loadingDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The URL is the server base, the order-cart path, the page extension, "?",
					// the action's parameters as they stand, and the common parameters. So the
					// action's parameters decide which cart is loaded.
					final JSONObject json = HttpClient.request(getContext(), ServerUrls.getServerUrl(getContext(), "") + "/weshop/order/WsOrderCart."
							+ ServerUrls.pageExtension + "?" + item.actionParam + ServerUrls.getCommonParams(getContext()), 0, false, true).json;
					// setData changes views, so it is posted to the handler created on the thread
					// that built this view.
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							loadingDialog.dismiss();
							setData(json);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					loadingDialog.dismiss();
				}
			}
		}).start();
	}

	private void setData(JSONObject json) {
		JSONObject status = json.optJSONObject("StatusInfo");
		// A missing StatusInfo shows the generic server error, and a failed one shows the server's
		// own message. Either way nothing else is filled in.
		if (status == null || !status.optBoolean("success")) {
			showMessage(this, activity, status == null ? activity.getString(R.string.st_server_err) : status.optString("message"));
			return;
		}
		cartId = json.optString("cartId");
		cartInfo.orderIdentity = json.optString("orderIdentity");
		cartInfo.cartAction = new ActionItem(json.optJSONObject("cartAction"));
		Button cartAction = new Button(activity);
		cartAction.setText(cartInfo.cartAction.title);
		cartAction.setOnClickListener(new CartActionClickListener(this));
		// Added after the submit button, so it appears at the end of the layout.
		addView(cartAction);
		JSONArray groups = json.optJSONArray("groups");
		for (int g = 0; g < groups.length(); g++) {
			JSONObject group = groups.optJSONObject(g);
			JSONArray products = group.optJSONArray("products");
			for (int i = 0; i < products.length(); i++) {
				CartItem product = new CartItem(products.optJSONObject(i));
				// groupId ties each product row to its shop group by the index g.
				product.groupId = g;
				items.add(product);
			}
			// One summary row follows each group's products, holding the shop name, the count and
			// the total with two decimals, e.g. 12.5 becomes "¥12.50".
			CartItem summary = new CartItem();
			summary.priceText = group.optString("shopName");
			summary.count = group.optInt("count");
			summary.total.text = getCurrencySymbol(this) + String.format("%.2f", group.optDouble("total"));
			summary.hasOptions = true;
			summary.groupId = g;
			items.add(summary);
			ArrayList options = new ArrayList();
			for (int i = 0; i < group.optJSONArray("options").length(); i++) {
				OrderCartItemInfo info = new OrderCartItemInfo(this);
				info.code = group.optJSONArray("options").optJSONObject(i).optString("code");
				info.title = group.optJSONArray("options").optJSONObject(i).optString("title");
				info.type = group.optJSONArray("options").optJSONObject(i).optInt("type");
				// Each option carries its group's shopId, so code handling a chosen option can
				// tell which shop it belongs to.
				info.shopId = group.optLong("shopId");
				options.add(info);
			}
			itemGroups.add(options);
			// The same list object goes into both itemGroups and itemInfoMap, so a change made
			// through one shows in the other.
			itemInfoMap.put(Integer.valueOf(g), options);
			ArrayList groupCoupons = CouponItem.list(group.optJSONArray("coupons"));
			couponMap.put(Integer.valueOf(g), groupCoupons);
			CouponChoice choice = new CouponChoice();
			choice.shopId = group.optLong("shopId");
			coupons.add(choice);
			// Final so the watcher below can write this group's remark into it on every edit.
			final SellerComment comment = new SellerComment();
			comment.shopId = group.optLong("shopId");
			sellerComments.add(comment);
			EditText remark = new EditText(activity);
			remark.setHint(activity.getString(R.string.order_remark, group.optString("shopName")));
			remark.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Keeps the comment in step with the box after each change; the remark text is
					// stored nowhere else.
					comment.comment = s.toString();
				}
			});
			remarksLayout.addView(remark);
		}
		cartAdapter.notifyDataSetChanged();
		// The first total is computed right after loading, while shipping and discount still hold
		// their starting value of 0.
		updateTotal(this);
		if (json.has("receiver")) {
			Intent data = new Intent().putExtra("ReceiverInfo", new ReceiverAddress(json.optJSONObject("receiver")));
			// The receiver from the answer is passed as an Intent extra through the activity's
			// result listener, with fixed request and result codes. It is then handled the same
			// way as an activity result.
			activity.activityResultListener.onActivityResult(60234, 10002, data);
		} else {
			// With no receiver, the name and address rows are hidden, leaving only the add prompt
			// visible.
			receiverNameView.setVisibility(View.GONE);
			receiverAddressView.setVisibility(View.GONE);
		}
	}

	/** Shows each option of a shop, with its shipping fee once known. */
	public void addOptionViews(List options, LinearLayout layout) {
		layout.removeAllViews();
		for (int i = 0; i < options.size(); i++) {
			OrderCartItemInfo info = (OrderCartItemInfo) options.get(i);
			TextView option = new TextView(activity);
			// The shipping part appears only once shippingTitle is set; e.g. title "A", shipping
			// "B" and value "8" read "A  B 8".
			option.setText(info.title + (info.shippingTitle == null ? "" : "  " + info.shippingTitle + " " + info.shippingValue));
			layout.addView(option);
		}
	}

	/** Shows the total: the goods less the coupons plus the shipping. */
	public static void updateTotal(WeShopOrderCartView view) {
		// E.g. goods 100.00, coupons 10.00 and shipping 8.00 show the prefix followed by "98.00".
		view.totalView.setText(getTotalPrefix(view) + String.format("%.2f", getGoodsTotal(view) - getCouponDiscount(view) + getShippingFee(view)));
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopOrderCartView view) {
		return view.uiHandler;
	}

	public static Dialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		activity.showMessage(message, null);
	}

	public static CartInfo getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	/** The server's cart id, with each product's quantity as typed: "all,1001*3,2001*1". */
	public static String getCartId(WeShopOrderCartView view) {
		// Product rows are appended in list order, and rows with a null title add nothing.
		String cartId = view.cartId;
		for (int i = 0; i < view.items.size(); i++)
			if (((CartItem) view.items.get(i)).title != null)
				cartId += "," + ((CartItem) view.items.get(i)).itemId + "*" + ((CartItem) view.items.get(i)).count;
		return cartId;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long receiverId) {
		view.receiverId = receiverId;
	}

	public static int getLastReceiverId(WeShopOrderCartView view) {
		return view.lastReceiverId;
	}

	public static void setLastReceiverId(WeShopOrderCartView view, int receiverId) {
		view.lastReceiverId = receiverId;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddressView;
	}

	public static View getAddReceiverView(WeShopOrderCartView view) {
		return view.addReceiverView;
	}

	public static void appendSellerCommentParam(WeShopOrderCartView view, String param) {
		// The param is appended as given, so callers supply any separators.
		view.sellerCommentParams += param;
	}

	public static void appendCouponParam(WeShopOrderCartView view, String param) {
		view.couponParams += param;
	}

	public static String getSellerCommentParams(WeShopOrderCartView view) {
		return view.sellerCommentParams;
	}

	public static String getCouponParams(WeShopOrderCartView view) {
		return view.couponParams;
	}

	public static BaseAdapter getCartAdapter(WeShopOrderCartView view) {
		return view.cartAdapter;
	}

	public static void updateShippingFee(WeShopOrderCartView view, double fee) {
		// Adds to the sum instead of replacing it, so calls with 8 and then 5 leave 13.
		view.shippingFee += fee;
	}

	public static TextView getTotalView(WeShopOrderCartView view) {
		return view.totalView;
	}

	public static String getTotalPrefix(WeShopOrderCartView view) {
		// The prefix is the total label followed by the currency sign, e.g. the label then "¥".
		return view.activity.getString(R.string.order_total) + getCurrencySymbol(view);
	}

	public static double getGoodsTotal(WeShopOrderCartView view) {
		double total = 0;
		for (int i = 0; i < view.items.size(); i++)
			if (((CartItem) view.items.get(i)).title != null)
				total += ((CartItem) view.items.get(i)).price * ((CartItem) view.items.get(i)).count;
		return total;
	}

	public static double getCouponDiscount(WeShopOrderCartView view) {
		return view.couponDiscount;
	}

	public static double getShippingFee(WeShopOrderCartView view) {
		return view.shippingFee;
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return "¥";
	}

	public static void setSelectedCouponId(WeShopOrderCartView view, long couponId) {
		view.selectedCouponId = couponId;
	}

	/** Lets the buyer pick one of a shop's coupons, or none; the choice goes into the total. */
	public static void showCouponSelector(final WeShopOrderCartView view, final int groupId, List options, final ArrayList groupCoupons) {
		new AlertDialog.Builder(view.activity).setTitle(R.string.choose_coupon)
				.setAdapter(new OrderCartSummaryAdapter(view, view.activity, groupCoupons), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CouponChoice choice = (CouponChoice) view.coupons.get(groupId);
						for (int i = 0; i < groupCoupons.size(); i++)
							((CouponItem) groupCoupons.get(i)).selected = i == which;
						CouponItem coupon = (CouponItem) groupCoupons.get(which);
						// A coupon of type 0 counts as choosing none: the choice becomes
						// unselected and its id becomes -1.
						choice.selected = coupon.type != 0;
						choice.couponId = coupon.type != 0 ? coupon.tid : -1;
						// Recomputed across every group rather than adjusted, so switching a
						// coupon never counts the old one as well. E.g. group 0 picks 5 off and
						// group 1 picks 3 off, giving 8; switching group 0 to type 0 leaves 3.
						view.couponDiscount = 0;
						for (Object list : view.couponMap.values())
							for (Object item : (ArrayList) list)
								if (((CouponItem) item).selected && ((CouponItem) item).type != 0)
									view.couponDiscount += Double.parseDouble(((CouponItem) item).discount.value);
						// The rows are redrawn first so they show the new choice, then the total
						// is updated.
						view.cartAdapter.notifyDataSetChanged();
						updateTotal(view);
					}
				}).setNegativeButton(R.string.cancel, new OrderCartDialogDismissListener(view)).show();
	}
}
