/*
 * Lays out a shop's detail as a 70×70 logo, seven text rows and a WebView that fills the remaining
 * height. The constructor creates the widgets and hands the WebView's navigation, downloads and
 * page dialogs to helper objects bound to this view. setData stores the activity and shop, makes
 * the phone row dial through ShopPhoneDialListener, and posts a ShopDetailUpdater to the main
 * thread. The static getters are how those helpers reach the private widgets and data.
 */
package cn.ralrotra.client3373897.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailWebViewClient;
import unnamed.ShopAlertChromeClient;
import unnamed.ShopDetailUpdater;
import unnamed.ShopInfo;
import unnamed.ShopPhoneDialListener;

/**
 * 门店详情: the shop's logo, name, hours, description, address, phone (tap to dial), promotion,
 * discount badge and its page.
 */
public class WeShopAroundDetailView extends LinearLayout {
	private BaseActivity activity;
	private ShopInfo shopInfo;
	/**
	 * Bound explicitly to the main looper, so posts run on the UI thread whichever thread calls
	 * setData.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	private ImageView logoImage;
	private TextView nameText;
	private TextView discountBadge;
	private TextView hoursText;
	private TextView descriptionText;
	private TextView addressText;
	private TextView phoneText;
	private TextView promotionText;
	private WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		logoImage = new ImageView(context);
		// LayoutParams sizes are in pixels, so the logo is 70×70 px whatever the screen density.
		addView(logoImage, new LinearLayout.LayoutParams(70, 70));
		// The order of these calls sets the on-screen order of the rows, from name down to
		// promotion.
		nameText = add(context);
		discountBadge = add(context);
		hoursText = add(context);
		descriptionText = add(context);
		addressText = add(context);
		phoneText = add(context);
		promotionText = add(context);
		webView = new WebView(context);
		// Zero height with weight 1 lets the WebView take whatever height the rows above leave.
		addView(webView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		webView.setWebViewClient(new AroundDetailWebViewClient(this));
		webView.setDownloadListener(new AroundDetailDownloadListener(this));
		// The helper is given a plain WebChromeClient along with this view.
		webView.setWebChromeClient(new ShopAlertChromeClient(this, new WebChromeClient()));
	}

	/**
	 * Creates a text row, appends it below the views added so far, and returns it so the caller
	 * can keep the reference.
	 */
	private TextView add(Context context) {
		TextView text = new TextView(context);
		addView(text);
		return text;
	}

	public void setData(BaseActivity activity, ShopInfo shop) {
		this.activity = activity;
		shopInfo = shop;
		// The listener is given this shop directly, not one read later from the view.
		phoneText.setOnClickListener(new ShopPhoneDialListener(this, shop));
		// activity and shopInfo are assigned just above, so they are in place before the posted
		// updater runs on the main thread.
		uiHandler.post(new ShopDetailUpdater(this));
	}

	public static BaseActivity getActivity(WeShopAroundDetailView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopAroundDetailView v) {
		return v.uiHandler;
	}

	public static ShopInfo getShopInfo(WeShopAroundDetailView v) {
		return v.shopInfo;
	}

	public static TextView getNameText(WeShopAroundDetailView v) {
		return v.nameText;
	}

	public static TextView getHoursText(WeShopAroundDetailView v) {
		return v.hoursText;
	}

	public static TextView getDescriptionText(WeShopAroundDetailView v) {
		return v.descriptionText;
	}

	public static TextView getAddressText(WeShopAroundDetailView v) {
		return v.addressText;
	}

	public static TextView getPhoneText(WeShopAroundDetailView v) {
		return v.phoneText;
	}

	public static TextView getPromotionText(WeShopAroundDetailView v) {
		return v.promotionText;
	}

	public static TextView getDiscountBadge(WeShopAroundDetailView v) {
		return v.discountBadge;
	}

	public static ImageView getLogoImage(WeShopAroundDetailView v) {
		return v.logoImage;
	}

	public static WebView getWebView(WeShopAroundDetailView v) {
		return v.webView;
	}
}
