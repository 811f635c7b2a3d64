/*
 * Stand-in for the UnionPay payment plugin (UPPayAssistEx.startPay). It answers unpaid: the
 * plugin does not start (a nonzero answer) unless a test's own call to answerPaid(true) says the
 * payer paid; then the trade is reported paid and 0 is answered.
 */
package unnamed;

import java.util.Arrays;

import android.app.Activity;

public class PayUtil {
	private static boolean paid;

	/** Only tests call this. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		if (!paid)
			return -1;
		PayProcessor.paidTrades.addAll(Arrays.asList(tn.replaceAll(".*out_trade_no=\"?([^\"&]*).*", "$1").split(",")));
		return 0;
	}
}
