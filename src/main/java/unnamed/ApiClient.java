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

	/** The user's shopping cart. */
	public static ShopCartResult getShopCart(Context context) throws Exception {
		return new ShopCartResult(HttpClient.fetch(context, ServerUrls.getServerUrl(context, "") + "/weshop/order/WsShopCartList."
				+ ServerUrls.pageExtension + "?" + ServerUrls.getCommonParams(context), 0, false, true));
	}

	/** The user's receiver addresses. */
	public static AddressListResponse getAddressList(Context context) throws Exception {
		return new AddressListResponse(HttpClient.fetch(context, ServerUrls.getServerUrl(context, "") + "/weshop/order/WsReceiverList."
				+ ServerUrls.pageExtension + "?" + ServerUrls.getCommonParams(context), 0, false, true));
	}

	/** A page of the coupons of an action's list. */
	public static CouponListResult getCouponList(Context context, String param, int page, int pageSize) throws Exception {
		return new CouponListResult(HttpClient.fetch(context, ServerUrls.getServerUrl(context, "") + "/weshop/coupon/WsCouponList."
				+ ServerUrls.pageExtension + "?" + param + "&CurrentPage=" + page + "&PageSize=" + pageSize + ServerUrls.getCommonParams(context), 0, false, true));
	}

	/** An item's detail by its key. */
	public static DetailResponse fetchDetail(Context context, String key) throws Exception {
		return new DetailResponse(HttpClient.request(context, ServerUrls.getServerUrl(context, "") + "/weshop/item/WsItemDetail."
				+ ServerUrls.pageExtension + "?key=" + URLEncoder.encode(key) + ServerUrls.getCommonParams(context), 0, false, true).json);
	}

	/** Posts a comment on an item, a reply when the reply ids are not 0. */
	public static DetailRecord postComment(Context context, long id, String content, long replyCommentId, long replyUserId, long shopId, String media, String extra) throws Exception {
		return new DetailRecord(HttpClient.fetch(context, ServerUrls.getServerUrl(context, "") + "/weshop/comment/WsCommentPost."
				+ ServerUrls.pageExtension + "?ID=" + id + "&Content=" + URLEncoder.encode(content) + "&ReplyCommentID=" + replyCommentId
				+ "&ReplyUserID=" + replyUserId + "&ShopID=" + shopId + ServerUrls.getCommonParams(context), 0, false, true));
	}

	/** Deletes one of the user's comments. */
	public static ActionMenuData deleteComment(Activity activity, long commentId) throws Exception {
		return new ActionMenuData(HttpClient.request(activity, ServerUrls.getServerUrl(activity, "") + "/weshop/comment/WsCommentDelete."
				+ ServerUrls.pageExtension + "?CommentID=" + commentId + ServerUrls.getCommonParams(activity), 0, false, true).getObject("StatusInfo"));
	}
}
