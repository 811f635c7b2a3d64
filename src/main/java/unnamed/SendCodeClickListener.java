/*
 * Checks the phone field before a verification code is requested. An empty field or a length other
 * than 11 gets a long toast. A valid entry starts SendCodeRunnable on a new thread and a 60-second
 * CountdownTask for the send-code button.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3373897.view.WeShopLoginView;

final public class SendCodeClickListener implements View.OnClickListener {
	final WeShopLoginView view;
	
	public SendCodeClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	final public void onClick(View v) {
		if (WeShopLoginView.getPhoneEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_empty, Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneEdit(this.view).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_invalid, Toast.LENGTH_LONG).show();
		} else {
			(new Thread(new SendCodeRunnable(this))).start();
			// The minute's countdown runs beside the app's other tasks, not in their serial queue.
			(new CountdownTask(this.view)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] {
				Integer.valueOf(60)
			});
		}
	}
}
