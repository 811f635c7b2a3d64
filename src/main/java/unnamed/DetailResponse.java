/*
 * Parses an item detail answer into public fields. The shop, meta and comment sections are created
 * eagerly, so they are never null. The JSON constructor does the parsing, and the HttpResponse
 * constructor adds the optional detail object. The key-only constructor leaves every field empty
 * except the key. DetailCommentPostTask parses shop.meta.key as a long and sends shop.shopId with
 * each comment.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An item's detail: title, price, pictures, SKU, its shop, three related items and the newest
 * comments.
 */
public class DetailResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The key the detail is fetched by. */
	public static class Meta implements Serializable {
		private static final long serialVersionUID = 1L;
		public String key = "";
	}

	/** The item's shop and its people. */
	public static class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		public long shopId;
		public long ownerUid;
		public long contactUid;
		public String name = "";
		public Meta meta = new Meta();
		public ActionItem contactAction;
	}

	/** The newest comments. */
	public static class CommentSection implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList comments = new ArrayList();
	}

	public ActionMenuData status;
	public String title = "";
	public String price = "";
	public String skuId = "";
	public String skuName = "";
	public Shop shop = new Shop();
	public ArrayList<ShopItem> items = new ArrayList<ShopItem>();
	public ArrayList<String> pictures = new ArrayList<String>();
	public CommentSection commentSection = new CommentSection();
	/** A member's or a page's detail, for the answers that carry one. */
	public ResponseItem.Detail detail;

	public DetailResponse(HttpResponse response) {
		this(response.json);
		// detail stays null when the answer has no detail object.
		detail = response.getObject("detail") == null ? null : new ResponseItem.Detail(response.getObject("detail"));
	}

	/**
	 * Only the key is set here, so status stays null on this form.
	 */
	public DetailResponse(String key) {
		shop.meta.key = key;
	}

	public DetailResponse(JSONObject json) {
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		title = json.optString("title");
		price = json.optString("price");
		skuId = json.optString("skuId");
		skuName = json.optString("skuName");
		JSONObject shopJson = json.optJSONObject("shop");
		if (shopJson != null) {
			shop.shopId = shopJson.optLong("shopId");
			shop.ownerUid = shopJson.optLong("ownerUid");
			shop.contactUid = shopJson.optLong("contactUid");
			shop.name = shopJson.optString("name");
			// A missing contactAction becomes an action built from an empty object, so
			// DetailContactClickListener has an action to launch whenever a shop object was
			// present. Without a shop object, contactAction stays null.
			shop.contactAction = new ActionItem(shopJson.optJSONObject("contactAction") == null ? new JSONObject() : shopJson.optJSONObject("contactAction"));
		}
		// The key is read from the top level, not from the shop object. A missing key gives an
		// empty string, which Long.parseLong in DetailCommentPostTask rejects with an exception.
		shop.meta.key = json.optString("key");
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new ShopItem(list.optJSONObject(i)));
		list = json.optJSONArray("pictures");
		for (int i = 0; list != null && i < list.length(); i++)
			pictures.add(list.optString(i));
		// Comments arrive as a flat array and are stored in the comment section rather than in a
		// top-level list.
		list = json.optJSONArray("comments");
		for (int i = 0; list != null && i < list.length(); i++)
			commentSection.comments.add(new CommentItem(list.optJSONObject(i)));
	}
}
