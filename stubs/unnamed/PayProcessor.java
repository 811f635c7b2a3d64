/*
 * Stand-in for the Alipay mobile payment SDK (its pay call). It answers unpaid (result status
 * 6001, cancelled) unless a test's own call to answerPaid(true) says the payer paid; then it
 * reports the trade as paid, as the payment service would to the shop's server.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class PayProcessor {
	/** The trades the payment service reported paid; the stand-in server's pay check reads it. */
	public static final Set<String> paidTrades = Collections.synchronizedSet(new HashSet<String>());
	private static boolean paid;

	/** Only tests call this. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		String trade = orderInfo.replaceAll(".*out_trade_no=\"?([^\"&]*).*", "$1");
		String result;
		if (paidTrades.containsAll(Arrays.asList(trade.split(","))))
			result = "resultStatus={9000};memo={already paid};result={}";
		else if (paid) {
			paidTrades.addAll(Arrays.asList(trade.split(",")));
			result = "resultStatus={9000};memo={};result={" + orderInfo + "}";
		} else
			result = "resultStatus={6001};memo={cancelled};result={}";
		handler.sendMessage(Message.obtain(handler, what, result));
		return true;
	}
}
