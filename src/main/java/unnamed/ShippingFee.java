package unnamed;

import org.json.JSONObject;

/**
 * A shop's shipping fee: state -1/0 a text only, 1 a price.
 */
public class ShippingFee {
	/** The fee's amount. */
	public static class Price {
		public String value = "";

		public String format() {
			return "¥" + value;
		}
	}

	public int state;
	public String text = "";
	public Price price = new Price();

	public ShippingFee(JSONObject json) {
		state = json.optInt("state");
		text = json.optString("text");
		JSONObject amount = json.optJSONObject("price");
		price.value = amount == null ? "" : amount.optString("value");
	}
}
