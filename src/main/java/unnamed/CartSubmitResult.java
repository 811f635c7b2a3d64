package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The answer to an order cart's submit: the trade ids and, for online payment, the pay types.
 */
public class CartSubmitResult {
	public ActionMenuData status;
	public boolean needsPayment;
	public String tradeIds = "";
	public ArrayList<ActionItem> payTypes;

	public CartSubmitResult(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		needsPayment = json.optBoolean("needsPayment");
		tradeIds = json.optString("tradeIds");
		payTypes = ActionItem.list(json.optJSONArray("payTypes"));
	}
}
