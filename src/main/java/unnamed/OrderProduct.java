/*
 * Copies four texts from one product's JSON; a missing key gives an empty string through
 * optString, so the fields are not null after construction.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One product of an order.
 */
public class OrderProduct implements Serializable {
	private static final long serialVersionUID = 1L;

	public String itemId;
	public String orderId;
	public String imageUrl;
	public String name;

	public OrderProduct(JSONObject json) {
		itemId = json.optString("itemId");
		orderId = json.optString("orderId");
		imageUrl = json.optString("imageUrl");
		name = json.optString("name");
	}
}
