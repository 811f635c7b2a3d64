/*
 * Stand-in for the app's backend, which can't be had here. It runs on the JDK's own HTTP server,
 * is seeded from stubs/server/data.json (read from the project root) and keeps its state in memory while it runs. It serves the
 * paths the app requests, each answering JSON with a "StatusInfo" block
 * ({"success":..,"message":..,"items":[offered actions]}); ActionItems are objects keyed by the
 * app's field names. Each area's paths are registered by its own class (see start()).
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StubServer {
	public static final int PORT = 18080;

	/** Answers one request: its parameters, and the session's user id ("" when logged out). */
	public interface Route {
		JSONObject answer(Request request) throws Exception;
	}

	public static final class Request {
		public final Map<String, String> params = new HashMap<String, String>();
		public String userId = "";
		public String sessionId;

		public String get(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		public int getInt(String name) {
			try {
				return Integer.parseInt(get(name).trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	private static HttpServer http;
	/** The data, seeded from data.json; each area keeps its state here. */
	public static JSONObject data;
	private static final Map<String, Route> routes = new HashMap<String, Route>();
	/** Session id (cookie or LoginStr) to user id. */
	public static final Map<String, String> sessions = new HashMap<String, String>();

	private StubServer() {
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-in server on http://127.0.0.1:" + PORT);
	}

	/** Starts the server once, and (re)seeds its data from data.json. */
	public static synchronized void start() throws Exception {
		InputStream in = new FileInputStream("stubs/server/data.json");
		data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		in.close();
		sessions.clear();
		if (http != null)
			return;
		CoreApi.register();
		SocialApi.register();
		ListsApi.register();
		MediaApi.register();
		PushApi.register();
		AccountApi.register();
		ModuleApi.register();
		OrderApi.register();
		DetailApi.register();
		ShopApi.register();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
		http.createContext("/", StubServer::handle);
		http.start();
	}

	public static void route(String path, Route route) {
		routes.put(path.toLowerCase(), route);
	}

	private static void handle(HttpExchange exchange) {
		try {
			Request request = new Request();
			parse(exchange.getRequestURI().getRawQuery(), request.params);
			if ("POST".equals(exchange.getRequestMethod()))
				parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), request.params);
			String cookie = exchange.getRequestHeaders().getFirst("Cookie");
			if (cookie != null && cookie.contains("sid="))
				request.sessionId = cookie.replaceAll(".*sid=([^;]*).*", "$1");
			else if (request.get("LoginStr").length() > 0)
				request.sessionId = request.get("LoginStr");
			synchronized (StubServer.class) {
				String user = request.sessionId == null ? null : sessions.get(request.sessionId);
				request.userId = user == null ? "" : user;
			}
			String path = exchange.getRequestURI().getPath().toLowerCase();
			if (path.equals("/utility/image.json")) {
				send(exchange, 200, "image/png", png(request.get("SourceID"), request.getInt("w"), request.getInt("h")));
				return;
			}
			Route route = routes.get(path);
			if (route == null) {
				send(exchange, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
				return;
			}
			JSONObject answer;
			synchronized (StubServer.class) {
				answer = route.answer(request);
			}
			// A route may answer a file (a web page, a media file) instead of JSON.
			if (answer.has("ContentType")) {
				send(exchange, 200, answer.getString("ContentType"), (byte[]) answer.get("Body"));
				return;
			}
			if (request.sessionId != null && sessions.containsKey(request.sessionId))
				exchange.getResponseHeaders().add("Set-Cookie", "sid=" + request.sessionId + "; Path=/");
			send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			try {
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			} catch (Exception ignored) {
			}
		}
	}

	/** Logs the request's session in as the user; a new session when it has none. */
	public static String login(Request request, String userId) {
		if (request.sessionId == null)
			request.sessionId = UUID.randomUUID().toString();
		sessions.put(request.sessionId, userId);
		request.userId = userId;
		return request.sessionId;
	}

	public static JSONObject status(boolean success, String message) throws Exception {
		JSONObject answer = new JSONObject();
		answer.put("StatusInfo", new JSONObject().put("success", success).put("message", message));
		return answer;
	}

	public static JSONObject ok() throws Exception {
		return status(true, "");
	}

	/** A failure that offers actions, e.g. logging in. */
	public static JSONObject fail(String message, JSONArray offered) throws Exception {
		JSONObject answer = status(false, message);
		answer.getJSONObject("StatusInfo").put("items", offered);
		return answer;
	}

	private static void parse(String query, Map<String, String> params) throws Exception {
		if (query == null)
			return;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** A picture for a source id: one solid colour taken from the id. */
	static byte[] png(String source, int width, int height) throws Exception {
		width = Math.max(1, Math.min(width <= 0 ? 64 : width, 512));
		height = Math.max(1, Math.min(height <= 0 ? width : height, 512));
		int rgb = source.hashCode() & 0xFFFFFF;
		byte[] raw = new byte[height * (1 + width * 3)];
		for (int y = 0, i = 0; y < height; y++) {
			raw[i++] = 0;
			for (int x = 0; x < width; x++) {
				raw[i++] = (byte) (rgb >> 16);
				raw[i++] = (byte) (rgb >> 8);
				raw[i++] = (byte) rgb;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		while (!deflater.finished())
			packed.write(buffer, 0, deflater.deflate(buffer));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		writeInt(header, width);
		writeInt(header, height);
		header.write(new byte[] { 8, 2, 0, 0, 0 });
		chunk(out, "IHDR", header.toByteArray());
		chunk(out, "IDAT", packed.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws Exception {
		writeInt(out, content.length);
		byte[] name = type.getBytes(StandardCharsets.US_ASCII);
		out.write(name);
		out.write(content);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(content);
		writeInt(out, (int) crc.getValue());
	}

	private static void writeInt(ByteArrayOutputStream out, int value) {
		out.write(value >>> 24);
		out.write(value >>> 16);
		out.write(value >>> 8);
		out.write(value);
	}
}
