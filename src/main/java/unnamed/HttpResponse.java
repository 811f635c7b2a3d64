/*
 * Parses a response body into a JSONObject once and throws JSONException if the body is not a JSON
 * object; getObject returns null for a missing or non-object member.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server answer read as JSON.
 */
public class HttpResponse {
	public final JSONObject json;

	public HttpResponse(String body) throws JSONException {
		json = new JSONObject(body);
	}

	public JSONObject getObject(String name) {
		return json.optJSONObject(name);
	}
}
