/*
 * Copies a shop's fields from a JSON object with optString and optInt, so any missing key gives an
 * empty string or 0 instead of throwing. Even the id and the distance are kept as text, whatever
 * JSON type they arrive as.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A shop near the user: where it is, when it opens, how to call it and its discount.
 */
public class ShopInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id;
	public String name;
	public String imageUrl;
	public String address;
	public String businessHours;
	public String distance;
	public String phone;
	public String description;
	public String url;
	public String promotion;
	public int discountType;

	public ShopInfo(JSONObject json) {
		id = json.optString("id");
		name = json.optString("name");
		imageUrl = json.optString("imageUrl");
		address = json.optString("address");
		businessHours = json.optString("businessHours");
		distance = json.optString("distance");
		phone = json.optString("phone");
		description = json.optString("description");
		url = json.optString("url");
		promotion = json.optString("promotion");
		discountType = json.optInt("discountType");
	}
}
