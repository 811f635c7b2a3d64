/*
 * Stand-in for the UnionPay payment plugin (UPPayAssistEx.startPay). The plugin starts (0 is
 * answered) and hands its result back to the activity's onActivityResult as "pay_result":
 * "cancel" (unpaid) unless a test's own call to answerPaid(true) says the payer paid; then the
 * trade is reported paid and the result is "success".
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Arrays;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class PayUtil {
	private static boolean paid;

	/** Only tests call this. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static int startPay(final Activity activity, String spId, String sysProvider, String tn, String mode) {
		if (paid)
			PayProcessor.paidTrades.addAll(Arrays.asList(tn.replaceAll(".*out_trade_no=\"?([^\"&]*).*", "$1").split(",")));
		final Intent data = new Intent().putExtra("pay_result", paid ? "success" : "cancel");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
					result.setAccessible(true);
					result.invoke(activity, 10, Activity.RESULT_OK, data);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return 0;
	}
}
