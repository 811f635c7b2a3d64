/*
 * Reads the status and the shop from an HttpResponse. A missing shop becomes an empty JSON object,
 * so shop is never null and its fields take their defaults.
 */
package unnamed;

import java.io.Serializable;

/**
 * One shop's detail.
 */
public class ShopDetailResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData status;
	public ShopInfo shop;

	public ShopDetailResult(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		shop = new ShopInfo(response.getObject("shop") == null ? new org.json.JSONObject() : response.getObject("shop"));
	}
}
