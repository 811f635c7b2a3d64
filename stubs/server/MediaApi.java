/*
 * Stand-in backend (see StubServer): what the media actions open (web mode's page and ad, an
 * album's pictures, a media file, what is shared), the web pages and the media files.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

final class MediaApi {
	private MediaApi() {
	}

	static void register() {
		StubServer.route("/media/Media.json", request -> {
			JSONObject media = StubServer.data.getJSONObject("media").optJSONObject(request.get("SourceID"));
			if (media == null)
				return StubServer.status(false, "No such media: " + request.get("SourceID"));
			JSONObject answer = StubServer.ok();
			for (java.util.Iterator<String> names = media.keys(); names.hasNext();) {
				String name = names.next();
				answer.put(name, media.get(name));
			}
			return answer;
		});
		// A web mode page, by name.
		StubServer.route("/web/Page.html", request -> {
			String page = StubServer.data.getJSONObject("webPages").optString(request.get("Name"), null);
			if (page == null)
				return StubServer.status(false, "No such page");
			return new JSONObject().put("ContentType", "text/html; charset=utf-8").put("Body", page.getBytes(StandardCharsets.UTF_8));
		});
		// A media file: one second of silence as a WAV, 8 kHz, 8 bit, mono.
		StubServer.route("/media/clip.wav", request -> {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write("RIFF".getBytes(StandardCharsets.US_ASCII));
			writeInt(out, 36 + 8000);
			out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
			writeInt(out, 16);
			writeShort(out, 1);
			writeShort(out, 1);
			writeInt(out, 8000);
			writeInt(out, 8000);
			writeShort(out, 1);
			writeShort(out, 8);
			out.write("data".getBytes(StandardCharsets.US_ASCII));
			writeInt(out, 8000);
			for (int i = 0; i < 8000; i++)
				out.write(128);
			return new JSONObject().put("ContentType", "audio/wav").put("Body", out.toByteArray());
		});
	}

	private static void writeInt(ByteArrayOutputStream out, int value) {
		writeShort(out, value);
		writeShort(out, value >>> 16);
	}

	private static void writeShort(ByteArrayOutputStream out, int value) {
		out.write(value);
		out.write(value >>> 8);
	}
}
