package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Fetches from the server. Cookies are kept, so the server knows the session.
 */
public final class HttpClient {
	private static final HashMap<String, String> cache = new HashMap<String, String>();
	private static final HashMap<String, Long> cacheExpiry = new HashMap<String, Long>();

	static {
		if (CookieHandler.getDefault() == null)
			CookieHandler.setDefault(new CookieManager());
	}

	private HttpClient() {
	}

	/**
	 * The answer as text. With useCache and a cache time (seconds) above 0, an answer younger than
	 * that is given again without asking the server.
	 */
	public static String fetch(Context context, String url, int cacheTime, boolean useCache, boolean fresh) throws Exception {
		synchronized (cache) {
			Long expiry = cacheExpiry.get(url);
			if (useCache && cacheTime > 0 && expiry != null && expiry > System.currentTimeMillis())
				return cache.get(url);
		}
		ApiClient.log("HttpClient", url);
		String body = new String(read(url), "UTF-8");
		if (useCache && cacheTime > 0) {
			synchronized (cache) {
				cache.put(url, body);
				cacheExpiry.put(url, System.currentTimeMillis() + cacheTime * 1000L);
			}
		}
		return body;
	}

	/** Forgets the cookies, and with them the server's session: a logout leaves none behind. */
	public static void clearCookies() {
		if (CookieHandler.getDefault() instanceof CookieManager)
			((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
	}

	/** The answer read as JSON. */
	public static HttpResponse request(Context context, String url, int cacheTime, boolean useCache, boolean fresh) throws Exception {
		return new HttpResponse(fetch(context, url, cacheTime, useCache, fresh));
	}

	public static Bitmap getBitmap(Context context, String url) throws Exception {
		byte[] data = read(url);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static byte[] read(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + connection.getResponseCode() + " " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
