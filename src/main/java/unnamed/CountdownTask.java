/*
 * Runs a countdown on a background thread for the login view's send-code button. onPreExecute
 * disables the button, countDown publishes each remaining second so onProgressUpdate can show it,
 * and onPostExecute re-enables the button and restores its label. The starting second is the first
 * Integer passed to execute.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3373897.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
	private WeShopLoginView view;
	
	CountdownTask(WeShopLoginView parent) {
		this.view = parent;
	}
	
	@Override
	protected final Object doInBackground(Object[] args) {
		return countDown((Integer[]) args);
	}
	
	@Override
	protected final void onPostExecute(Object voidObject) {
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
		WeShopLoginView.getSendCodeButton(this.view).setText(R.string.send_code);
	}

	@Override
	protected final void onProgressUpdate(Object[] args) {
		Integer[] seconds = (Integer[]) args;
		// The countdown string's "#" placeholder is replaced with the second just published, so 42
		// shows in place of "#".
		WeShopLoginView.getSendCodeButton(this.view).setText(WeShopLoginView.getActivity(this.view).getString(R.string.resend_countdown).replace("#", String.valueOf(seconds[0])));
	}

	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
	}
	
	private Void countDown(Integer... countdownSeconds) {
		// Counts down to 0 inclusive, so a start of 60 publishes 61 values and sleeps about 61
		// seconds in all.
		for (int i = countdownSeconds[0]; i >= 0; i--) {
			publishProgress(new Integer[] {
				Integer.valueOf(i)
			});
			
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
}
