package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * An order to confirm before paying: its goods, the coupons it may use with the one selected, and
 * the shipping fee. Amounts are texts.
 */
public class OrderSubmitResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/** An amount as the server writes it. */
	public static class Amount implements Serializable {
		private static final long serialVersionUID = 1L;
		public String amount = "";
	}

	/** The coupons the order may use, and the one selected. */
	public static class DiscountInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public int count;
		public Amount selected;
		public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
	}

	/** The shipping fee. */
	public static class FeeInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public Amount fee;
	}

	public ActionMenuData status;
	public String orderId = "";
	public double goods;
	public DiscountInfo discountInfo = new DiscountInfo();
	public FeeInfo feeInfo;
	public ArrayList<ActionItem> payTypes;

	public OrderSubmitResult(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		JSONObject order = json.optJSONObject("order");
		if (order != null) {
			orderId = order.optString("orderId");
			goods = order.optDouble("goods", 0);
		}
		JSONObject discount = json.optJSONObject("discountInfo");
		if (discount != null) {
			discountInfo.count = discount.optInt("count");
			discountInfo.coupons = CouponItem.list(discount.optJSONArray("coupons"));
			if (discount.has("selected")) {
				discountInfo.selected = new Amount();
				discountInfo.selected.amount = discount.optJSONObject("selected").optString("amount");
			}
		}
		payTypes = ActionItem.list(json.optJSONArray("payTypes"));
		JSONObject fee = json.optJSONObject("feeInfo");
		if (fee != null && fee.has("fee")) {
			feeInfo = new FeeInfo();
			feeInfo.fee = new Amount();
			feeInfo.fee.amount = fee.optJSONObject("fee").optString("amount");
		}
	}
}
