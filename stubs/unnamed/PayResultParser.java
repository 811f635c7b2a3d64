/*
 * Stand-in for the Alipay SDK's check of a pay result's signature: 1 (failed) without verify
 * info, else 0.
 */
package unnamed;

public class PayResultParser {
	public PayResultParser(String result) {
	}

	public int verify(String verifyInfo) {
		return verifyInfo == null || verifyInfo.length() == 0 ? 1 : 0;
	}
}
