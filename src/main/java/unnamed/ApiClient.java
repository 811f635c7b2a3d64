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
}
