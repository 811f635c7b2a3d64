package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

/**
 * Scrolls the detail page down by the SKU panel's height, step by step, so the opened panel comes
 * into view. params: distance, step.
 */
public final class DetailScrollTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopDetailPageView view;

	public DetailScrollTask(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	protected final Void doInBackground(Integer... params) {
		for (int done = 0; done < params[0]; done += params[1])
			publishProgress(Math.min(params[1], params[0] - done));
		return null;
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		this.view.scrollBy(0, values[0]);
	}
}
