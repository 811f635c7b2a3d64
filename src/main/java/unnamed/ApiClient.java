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
	/** One page of an action's list; the query adds the chosen filter's parameters. */
	public static GalleryData loadList(Context context, ActionItem item, String keyword, int page, int order, String query) throws Exception {
		String url = ServerUrls.getServerUrl(context, item.server) + "/list/List." + ServerUrls.pageExtension + "?ZID=" + item.zid + "&ActionID="
				+ item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId) + "&Keyword=" + URLEncoder.encode(keyword) + "&Page=" + page
				+ "&Order=" + order + "&" + item.actionParam + query + ServerUrls.getCommonParams(context);
		return new GalleryData(HttpClient.request(context, url, 0, false, true));
	}

	/** One page of a service's list; the filter holds its parameters. */
	public static GalleryData fetchList(Context context, String serviceName, String keyword, int page, int order, String filter) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/list/" + serviceName + "." + ServerUrls.pageExtension + "?Keyword="
				+ URLEncoder.encode(keyword) + "&Page=" + page + "&Order=" + order + "&" + filter + ServerUrls.getCommonParams(context);
		return new GalleryData(HttpClient.request(context, url, 0, false, true));
	}

	/** The server's picture of the map around a location ("latitude,longitude"). */
	public static String buildMapUrl(Context context, String location, int width, int height) {
		return ServerUrls.getServerUrl(context, "") + "/utility/Image." + ServerUrls.pageExtension + "?SourceID=map:"
				+ URLEncoder.encode(location) + "&w=" + width + "&h=" + height;
	}

	/** The place a map card shows. */
	public static MapCard loadMapCard(Context context, ActionItem item) throws Exception {
		String url = ServerUrls.getServerUrl(context, item.server) + "/map/MapCard." + ServerUrls.pageExtension + "?ZID=" + item.zid
				+ "&ActionID=" + item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId) + ServerUrls.getCommonParams(context);
		return new MapCard(HttpClient.request(context, url, 0, false, true));
	}

	/** What a media action opens: web mode's page and ad, a media file, an album's pictures or what is shared. */
	public static HttpResponse getMediaInfo(Context context, ActionItem item) throws Exception {
		String url = ServerUrls.getServerUrl(context, item.server) + "/media/Media." + ServerUrls.pageExtension + "?ZID=" + item.zid
				+ "&ActionID=" + item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId) + ServerUrls.getCommonParams(context);
		return HttpClient.request(context, url, item.cacheTime, true, false);
	}

	/** The logged-in user's centre: their page block, the banner and the account settings. */
	public static UserInfoResponse getUserInfo(Context context) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/weshop/user/WsUserInfo." + ServerUrls.pageExtension + "?"
				+ ServerUrls.getCommonParams(context);
		return new UserInfoResponse(HttpClient.request(context, url, 0, false, true));
	}

	/** A page of a user's homepage; the parameter names the user ("&hpUid=") and the list ("&kid="). */
	public static HomePageResult getPageData(Context context, String param, int pageIndex, int pageSize) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/weshop/user/WsHomePage." + ServerUrls.pageExtension + "?PageIndex=" + pageIndex
				+ "&PageSize=" + pageSize + param + ServerUrls.getCommonParams(context);
		return new HomePageResult(HttpClient.request(context, url, 0, false, true));
	}

	/** A detail at a path of the server's. */
	public static DetailResponse getDetail(Context context, String url) throws Exception {
		return new DetailResponse(HttpClient.request(context, ServerUrls.getServerUrl(context, "") + url + ServerUrls.getCommonParams(context), 0, false, true));
	}

	public static DetailResponse getMemberDetail(Context context, String userId) throws Exception {
		return getDetail(context, "/weshop/user/WsMemberDetail." + ServerUrls.pageExtension + "?uid=" + URLEncoder.encode(userId));
	}

	/** A module page: its status, title and menu bar, and its HTML or the modules it is drawn from. */
	public static ModulePage loadModulePage(Context context, String pageId, String pageParams) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/module/Page." + ServerUrls.pageExtension + "?Module="
				+ URLEncoder.encode(pageId == null ? "" : pageId) + "&" + pageParams + ServerUrls.getCommonParams(context);
		return new ModulePage(HttpClient.request(context, url, 0, false, true).json);
	}

	/**
	 * Where a page's link leads. "actionitems:<id>" opens the actions of that id, a link to the
	 * server's action group names it, a link to a module page opens it; any other link is left to
	 * the web view.
	 */
	public static UrlHandleResult handleUrl(Activity activity, String url) {
		UrlHandleResult result = new UrlHandleResult();
		android.net.Uri uri = android.net.Uri.parse(url);
		ActionItem item = new ActionItem();
		if (url.startsWith("actionitems:")) {
			item.actionType = 2;
			item.actionId = Integer.parseInt(url.substring(12));
			ActionLauncher.launch(activity, item, null);
		} else if (url.contains("/action/ActionGroup.")) {
			result.type = ActionType.ACTIONGROUP;
			result.value = uri.getQueryParameter("ActionID");
		} else if (url.contains("/module/Page.")) {
			item.actionType = 1;
			item.moduleName = uri.getQueryParameter("Module");
			ActionLauncher.launch(activity, item, null);
		} else
			result.openInWebView = true;
		return result;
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

	/** Saves a receiver address: the given one changed, or a new one when it is null; the answer holds the saved "receiver". */
	public static HttpResponse saveAddress(Context context, ReceiverAddress receiver, String region, String name, String address, String phone, int cityId) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/weshop/user/WsReceiverSave." + ServerUrls.pageExtension + "?receiverId=" + (receiver == null ? 0 : receiver.id)
				+ "&region=" + URLEncoder.encode(region) + "&name=" + URLEncoder.encode(name) + "&address=" + URLEncoder.encode(address)
				+ "&phone=" + URLEncoder.encode(phone) + "&cityId=" + cityId + ServerUrls.getCommonParams(context);
		return HttpClient.request(context, url, 0, false, false);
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

	/**
	 * A content page: its status, HTML and detail page. The two strings are passed empty by every
	 * caller; fresh skips the cache.
	 */
	public static ContentResponse loadContent(Context context, int zid, int actionId, String sourceId, String param, int page, int noOptimize, String first, String second, int width, ActionItem item, boolean fresh) throws Exception {
		String url = ServerUrls.getServerUrl(context, item == null ? "" : item.server) + "/content/Content." + ServerUrls.pageExtension + "?ZID=" + zid
				+ "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId == null ? "" : sourceId) + "&Page=" + page
				+ "&NoOptimize=" + noOptimize + "&Width=" + width + param + ServerUrls.getCommonParams(context);
		return new ContentResponse(HttpClient.request(context, url, item == null ? 0 : item.cacheTime, !fresh, false));
	}

	/** A page of the comments at the URL. */
	public static CommentPage getCommentList(Context context, String url, int page, int size) throws Exception {
		return new CommentPage(HttpClient.request(context, url + "&Page=" + page + "&PageSize=" + size + ServerUrls.getCommonParams(context), 0, false, false));
	}

	public static CommentPage fetchComments(Context context, String params, int page, int size) throws Exception {
		return getCommentList(context, getCommentUrl(context, false, params), page, size);
	}

	/** The comments with their like counts. */
	public static CommentPage fetchCommentsWithApproval(Context context, String params, int page, int size) throws Exception {
		return getCommentList(context, getCommentUrl(context, true, params), page, size);
	}

	public static String getCommentUrl(Context context, boolean approval, String params) {
		return ServerUrls.getServerUrl(context, "") + "/weshop/item/WsCommentList." + ServerUrls.pageExtension + "?Approval=" + (approval ? 1 : 0) + params;
	}

	/** Posts a comment on an item, or a reply to a comment and its writer when their ids are not 0. */
	public static DetailRecord postComment(Context context, long itemId, String text, long replyCommentId, long replyUserId, long shopId, String first, String second) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/weshop/item/WsCommentAdd." + ServerUrls.pageExtension + "?ordid=" + itemId + "&shopid=" + shopId
				+ "&text=" + URLEncoder.encode(text) + "&replyCommentId=" + replyCommentId + "&replyUserId=" + replyUserId + ServerUrls.getCommonParams(context);
		return new DetailRecord(HttpClient.request(context, url, 0, false, false));
	}

	public static ActionMenuData deleteComment(Context context, long commentId) throws Exception {
		String url = ServerUrls.getServerUrl(context, "") + "/weshop/item/WsCommentDelete." + ServerUrls.pageExtension + "?commentId=" + commentId + ServerUrls.getCommonParams(context);
		return new ActionMenuData(HttpClient.request(context, url, 0, false, false).getObject("StatusInfo"));
	}

	/** The user's shopping cart. */
	public static ShopCartResult getShopCart(Context context) throws Exception {
		return new ShopCartResult(HttpClient.fetch(context, ServerUrls.getServerUrl(context, "") + "/weshop/order/WsShopCartList."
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

	/** The square form of getImageUrl: one side for both width and height. */
	public static String getSquareImageUrl(Context context, String source, int size) {
		return getImageUrl(context, source, size, size);
	}
	/** The friend feed: the posts of the user's friends. */
	public static HttpResponse getFriendDynamics(Context context, String actionParam) throws Exception {
		return HttpClient.request(context, ServerUrls.getServerUrl(context, "") + "/weshop/friend/WsFriendDynamic." + ServerUrls.pageExtension + "?" + actionParam + ServerUrls.getCommonParams(context), 0, false, false);
	}
	/** The messages between the user and the one actionParam names, e.g. "toUID=u2". */
	public static HttpResponse getMessageHistory(Context context, String actionParam) throws Exception {
		return HttpClient.request(context, ServerUrls.getServerUrl(context, "") + "/weshop/message/WsMessageHistory." + ServerUrls.pageExtension + "?" + actionParam + ServerUrls.getCommonParams(context), 0, false, false);
	}
	public static ActionMenuData sendMessage(Context context, String actionParam, String text) throws Exception {
		return new ActionMenuData(HttpClient.request(context, ServerUrls.getServerUrl(context, "") + "/weshop/message/WsMessageSend." + ServerUrls.pageExtension + "?" + actionParam + "&Content=" + java.net.URLEncoder.encode(text, "UTF-8") + ServerUrls.getCommonParams(context), 0, false, false).getObject("StatusInfo"));
	}
}
