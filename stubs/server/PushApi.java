/*
 * Stand-in backend (see StubServer): what is new for the polling service, the push port the push
 * service keeps a socket to, the update check and logging out.
 */
package server;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PushApi {
	/** The push service's sockets. */
	private static final List<Socket> clients = new ArrayList<Socket>();

	private PushApi() {
	}

	static void register() throws Exception {
		StubServer.route("/push/CheckNew.json", request -> {
			long lastId = 0;
			try {
				lastId = Long.parseLong(request.get("LastID"));
			} catch (NumberFormatException e) {
			}
			JSONArray all = StubServer.data.getJSONArray("pushNews");
			JSONArray news = new JSONArray();
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getLong("NewLastID") > lastId)
					news.put(all.getJSONObject(i));
			return StubServer.ok().put("news", news);
		});
		StubServer.route("/utility/Update.json", request -> {
			JSONObject update = StubServer.data.getJSONObject("updates").optJSONObject(request.get("AppID"));
			if (update == null)
				return StubServer.status(false, "No update information for this app");
			return StubServer.ok().put("version", update.getString("version"))
					.put("latestVersion", update.getString("latestVersion")).put("downloadUrl", update.getString("downloadUrl"));
		});
		StubServer.route("/weshop/login/WsUserLogout.json", request -> {
			if (request.userId.length() == 0)
				return StubServer.status(false, "Not logged in");
			StubServer.sessions.remove(request.sessionId);
			return StubServer.ok();
		});
		final ServerSocket server = new ServerSocket(StubServer.PORT + 1, 50, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread(() -> {
			while (true) {
				try {
					Socket client = server.accept();
					synchronized (clients) {
						clients.add(client);
					}
				} catch (Exception e) {
					return;
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	/** Sends a message, keyed by the push extras' names, to every connected push service; returns how many got it. */
	public static int push(JSONObject message) {
		int sent = 0;
		synchronized (clients) {
			for (Socket client : new ArrayList<Socket>(clients)) {
				try {
					OutputStream out = client.getOutputStream();
					out.write((message + "\n").getBytes(StandardCharsets.UTF_8));
					out.flush();
					sent++;
				} catch (Exception e) {
					clients.remove(client);
				}
			}
		}
		return sent;
	}

	/** Closes every push connection, as when the server goes away. */
	public static void drop() {
		synchronized (clients) {
			for (Socket client : clients)
				try {
					client.close();
				} catch (Exception e) {
				}
			clients.clear();
		}
	}
}
