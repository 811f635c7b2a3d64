package unnamed;

import java.net.URLEncoder;

import android.content.Context;
import cn.ralrotra.client3373897.R;

/**
 * Where the server is and what every request carries.
 */
public final class ServerUrls {
	/** Ending of the server's pages. */
	public static String pageExtension = "json";
	/** The login token that the services and every request carry. */
	public static String loginString = "";

	private ServerUrls() {
	}

	/** The server's address: the given one, or else the app's own. */
	public static String getServerUrl(Context context, String server) {
		if (server != null && server.startsWith("http"))
			return server;
		return context.getString(R.string.server_url);
	}

	/** The parameters every request carries, each starting with "&". */
	public static String getCommonParams(Context context) {
		return "&AppID=" + context.getString(R.string.token2) + "&LoginStr="
				+ URLEncoder.encode(loginString == null ? "" : loginString);
	}
}
