package unnamed;

import java.net.URLEncoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import cn.ralrotra.client3373897.R;

/**
 * The app's requests to its server, the URLs of its pictures, logging and the analytics hooks.
 */
public final class ApiClient {
	private static final String TAG = "ApiClient";

	private ApiClient() {
	}

	public static void log(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	public static void log(String message) {
		log(TAG, message);
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void logError(String tag, String message, Exception e) {
		Log.e(tag, String.valueOf(message), e);
	}

	/** Analytics hooks, used when the "analytics" setting is "2": they record the screen seen. */
	public static void init(Context context) {
		log("Analytics", "start " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		log("Analytics", "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		log("Analytics", "pause " + context.getClass().getSimpleName());
	}

	/** A picture's URL: a full URL as given, else the server's picture of that source id. */
	public static String getImageUrl(Context context, String source, int width, int height) {
		if (source == null || source.length() == 0 || source.startsWith("http"))
			return source;
		return ServerUrls.getServerUrl(context, "") + "/utility/Image." + ServerUrls.pageExtension + "?SourceID="
				+ URLEncoder.encode(source) + "&w=" + width + "&h=" + height;
	}

	public static AlertDialog showMessage(Activity activity, String title, String message, int icon) {
		return new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setIcon(icon)
				.setPositiveButton(R.string.ok, null).show();
	}

	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable) {
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	/** The actions of a zone: the root list for zone 0. */
	public static ActionGroup fetchActionGroup(Context context, int zoneId, int actionId, String sourceId, String param, ActionItem item, boolean fresh) throws Exception {
		String server = item == null ? "" : item.server;
		String url = ServerUrls.getServerUrl(context, server) + "/action/ActionGroup." + ServerUrls.pageExtension + "?ZID=" + zoneId
				+ "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId == null ? "" : sourceId) + param
				+ ServerUrls.getCommonParams(context);
		return new ActionGroup(HttpClient.request(context, url, item == null ? 0 : item.cacheTime, !fresh, false).json);
	}

	/** A page of the user's orders; actionParam carries the filter, e.g. "FilterType=3". */
	public static OrderListResult getOrderList(Context context, String actionParam, int pageSize, int page) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/weshop/order/WsOrderList." + ServerUrls.pageExtension + "?" + actionParam
				+ "&PageSize=" + pageSize + "&PageIndex=" + page + ServerUrls.getCommonParams(context);
		return new OrderListResult(HttpClient.request(context, url, 0, false, false));
	}
	/** One order's detail; actionParam names the order, e.g. "OID=1001". */
	public static OrderDetailResult getOrderDetail(Context context, String actionParam) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/weshop/order/WsOrderDetail." + ServerUrls.pageExtension + "?" + actionParam
				+ ServerUrls.getCommonParams(context);
		return new OrderDetailResult(HttpClient.request(context, url, 0, false, false));
	}

	/** An order's logistics; actionParam names the order and the package. */
	public static LogisticResult loadLogistics(Context context, String actionParam) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/weshop/order/WsOrderLogistic." + ServerUrls.pageExtension + "?" + actionParam
				+ ServerUrls.getCommonParams(context);
		return new LogisticResult(HttpClient.request(context, url, 0, false, false));
	}
	/** The user's receiver addresses. */
	public static AddressListResponse getAddressList(Context context) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/weshop/user/WsReceiverList." + ServerUrls.pageExtension + "?" + ServerUrls.getCommonParams(context);
		return new AddressListResponse(HttpClient.request(context, url, 0, false, false));
	}

	/** Saves a receiver address: the given one changed, or a new one when it is null. */
	public static ActionMenuData saveAddress(Context context, ReceiverAddress receiver, String region, String name, String address, String phone, int cityId) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/weshop/user/WsReceiverSave." + ServerUrls.pageExtension + "?receiverId=" + (receiver == null ? 0 : receiver.id)
				+ "&region=" + URLEncoder.encode(region) + "&name=" + URLEncoder.encode(name) + "&address=" + URLEncoder.encode(address)
				+ "&phone=" + URLEncoder.encode(phone) + "&cityId=" + cityId + ServerUrls.getCommonParams(context);
		return new ActionMenuData(HttpClient.request(context, url, 0, false, false).getObject("StatusInfo"));
	}

	/** The regions under a region; 0 gives the provinces. */
	public static CityListResponse getCityList(Context context, int cityId) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/weshop/user/WsRegionList." + ServerUrls.pageExtension + "?CityID=" + cityId + ServerUrls.getCommonParams(context);
		return new CityListResponse(HttpClient.request(context, url, 0, false, false));
	}
	/** A page of the shops near the user, in a city (0 for all) and with a keyword in their name. */
	public static AroundShopsResult getAroundShops(Context context, int cityId, String keyword, int pageIndex, int pageSize) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/weshop/shop/WsAroundShops." + ServerUrls.pageExtension + "?cityId=" + cityId + "&keyword="
				+ URLEncoder.encode(keyword) + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize + ServerUrls.getCommonParams(context);
		return new AroundShopsResult(HttpClient.request(context, url, 0, false, false));
	}

	/** One shop's detail. */
	public static ShopDetailResult getShopDetail(Context context, String shopId) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/weshop/shop/WsShopDetail." + ServerUrls.pageExtension + "?shopId=" + URLEncoder.encode(shopId)
				+ ServerUrls.getCommonParams(context);
		return new ShopDetailResult(HttpClient.request(context, url, 0, false, false));
	}
}
