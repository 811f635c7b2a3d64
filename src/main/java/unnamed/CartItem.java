package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One row of a cart: a product (with a title) or a shop's summary (count, total, options and
 * coupon status).
 */
public class CartItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/** A text the row shows as it is. */
	public static class Text implements Serializable {
		private static final long serialVersionUID = 1L;
		public String text = "";

		public String getText() {
			return text;
		}
	}

	public String title;
	public String itemId = "";
	public String imageUrl = "";
	public double price;
	public String priceText = "";
	public int count;
	public String unitText = "";
	public Text total = new Text();
	public boolean hasOptions;
	public int groupId;
	public int tagFlag;
	public String tagText = "";
	public int discountFlag;
	public String discountText = "";

	public CartItem() {
	}

	/** A product row of the server's answer. */
	public CartItem(JSONObject json) {
		title = json.optString("title");
		itemId = json.optString("itemId");
		imageUrl = json.optString("imageUrl");
		price = json.optDouble("price", 0);
		count = json.optInt("count", 1);
		total.text = String.format("%.2f", price * count);
	}
}
