package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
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
		String body = new String(read(url, null), "UTF-8");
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

	/** The answer, read as JSON, to the form body posted to the URL. */
	public static HttpResponse post(Context context, String url, String body) throws Exception {
		ApiClient.log("HttpClient", url);
		return new HttpResponse(new String(read(url, body.getBytes("UTF-8")), "UTF-8"));
	}

	public static Bitmap getBitmap(Context context, String url) throws Exception {
		byte[] data = read(url, null);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** With a body, the request posts it as a form. */
	private static byte[] read(String url, byte[] body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		try {
			if (body != null) {
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + connection.getResponseCode() + " " + url);
			return readAll(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}

	/** All the bytes of the stream, which is then closed. */
	public static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		in.close();
		return out.toByteArray();
	}
}
