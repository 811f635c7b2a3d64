/*
 * Builds one block of a user's page from a JSON object. Each part (content, the detail, field,
 * header and item groups, the plain group, the detail and the list group) is built only when its
 * key holds a JSON object, so absent parts stay null and callers must check them. Lists inside a
 * present part start empty and stay empty when their array is missing. Products become ShopItem,
 * item-group items and list entries become ActionEntry, and the plain group's items come from
 * ActionItem.list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One block of a user's page as the server sends it: the user, and the groups of actions shown
 * with them (header, detail, field, items, list), or a banner's content.
 */
public class ResponseItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public UserInfo user;
	public Content content;
	public DetailGroup detailGroup;
	public FieldGroup fieldGroup;
	public HeaderGroup headerGroup;
	public ItemGroup itemGroup;
	public ListGroup listGroup;
	/** A banner's picture. */
	public String data;
	public Group group;
	public Detail detail;

	public static class Content implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList items = new ArrayList();
	}

	public static class DetailGroup implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem detailAction;
	}

	public static class FieldGroup implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem fieldAction;
	}

	public static class HeaderGroup implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem headerAction;
	}

	public static class ItemGroup implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem groupAction;
		public ArrayList items = new ArrayList();
	}

	public static class ListGroup implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList entries = new ArrayList();
	}

	public static class Group implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList items = new ArrayList();
	}

	/** A post or a member's detail: its text, when there is one. */
	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		public String content;

		public Detail(JSONObject json) {
			// isNull is true both for a missing key and for a JSON null, so either case leaves
			// content null instead of the empty string that optString would give.
			content = json.isNull("content") ? null : json.optString("content");
		}
	}

	public ResponseItem(JSONObject json) {
		// The user is made only when the key user is present; otherwise it stays null.
		user = json.has("user") ? new UserInfo(json.optJSONObject("user")) : null;
		// data is never null, because optString gives an empty string when the key is missing.
		data = json.optString("data");
		JSONObject part = json.optJSONObject("content");
		if (part != null) {
			content = new Content();
			JSONArray items = part.optJSONArray("items");
			// The null check in the loop condition lets a missing items array leave the list empty
			// instead of throwing.
			for (int i = 0; items != null && i < items.length(); i++)
				content.items.add(new ShopItem(items.optJSONObject(i)));
		}
		// part is reused for each optional section; the assignment inside the condition both
		// fetches it and tests it.
		if ((part = json.optJSONObject("detailGroup")) != null) {
			detailGroup = new DetailGroup();
			detailGroup.detailAction = new ActionItem(part.optJSONObject("detailAction"));
		}
		if ((part = json.optJSONObject("fieldGroup")) != null) {
			fieldGroup = new FieldGroup();
			fieldGroup.fieldAction = new ActionItem(part.optJSONObject("fieldAction"));
		}
		if ((part = json.optJSONObject("headerGroup")) != null) {
			headerGroup = new HeaderGroup();
			headerGroup.headerAction = new ActionItem(part.optJSONObject("headerAction"));
		}
		if ((part = json.optJSONObject("itemGroup")) != null) {
			itemGroup = new ItemGroup();
			itemGroup.groupAction = new ActionItem(part.optJSONObject("groupAction"));
			JSONArray items = part.optJSONArray("items");
			for (int i = 0; items != null && i < items.length(); i++)
				itemGroup.items.add(new ActionEntry(items.optJSONObject(i)));
		}
		if ((part = json.optJSONObject("group")) != null) {
			group = new Group();
			// Unlike the other lists, group.items is replaced by whatever ActionItem.list returns
			// for the array, not filled in place.
			group.items = ActionItem.list(part.optJSONArray("items"));
		}
		if ((part = json.optJSONObject("detail")) != null)
			detail = new Detail(part);
		if ((part = json.optJSONObject("listGroup")) != null) {
			listGroup = new ListGroup();
			JSONArray entries = part.optJSONArray("entries");
			for (int i = 0; entries != null && i < entries.length(); i++)
				listGroup.entries.add(new ActionEntry(entries.optJSONObject(i)));
		}
	}
}
