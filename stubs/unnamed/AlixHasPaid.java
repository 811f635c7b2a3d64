/*
 * Stand-in for the Alipay SDK's check whether an order was paid before: 1 when the pay result
 * says so.
 */
package unnamed;

public class AlixHasPaid {
	private final String result;

	public AlixHasPaid(String result) {
		this.result = result;
	}

	public int checkPaid(String orderId) {
		return result.contains("memo={already paid}") ? 1 : 0;
	}
}
